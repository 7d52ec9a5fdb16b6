// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

/** Builder of a message: b is the message being built. */
public class BD {
    public final Object b;

    public BD(Object message) {
        b = message;
    }

    public void d() {
    }

    public Object b() {
        return b;
    }
}
