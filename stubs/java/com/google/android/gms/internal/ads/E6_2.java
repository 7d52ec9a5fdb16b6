// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

public class E6_2 {
    public boolean c;
    public BD b = new BD(new C7_2());

    public void a(Ol event) {
    }

    public void b(int eventCode) {
    }
}
