// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

public final class K6_2 {
    public static BD z() {
        return new BD(new K6_2());
    }

    public static void A(K6_2 message, int connectionType) {
    }

    public static void B(K6_2 message, int networkClass) {
    }
}
