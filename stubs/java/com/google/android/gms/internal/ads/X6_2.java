// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

public final class X6_2 {
    public static BD A() {
        return new BD(new X6_2());
    }

    public static void B(X6_2 message, int value) {
    }

    public static void C(X6_2 message, int value) {
    }

    public static void z(X6_2 message, int value) {
    }
}
