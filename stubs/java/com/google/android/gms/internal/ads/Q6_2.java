// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Q6_2 {
    public static BD H() {
        return new BD(new Q6_2());
    }

    public static void A(Q6_2 message, int value) {
    }

    public static void B(Q6_2 message, int value) {
    }

    public static void C(Q6_2 message, long value) {
    }

    public static void D(Q6_2 message, String value) {
    }

    public static void E(Q6_2 message, String value) {
    }

    public static void F(Q6_2 message, long value) {
    }

    public static void G(Q6_2 message, int value) {
    }

    public static void z(Q6_2 message, List<N6_2> value) {
    }
}
