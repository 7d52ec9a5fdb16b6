// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

public final class N6_2 {
    public static N6_2 P(byte[] data) throws ND {
        return new N6_2();
    }

    public A7_2 N() {
        return A7_2.ENUM_FALSE;
    }

    public long M() {
        return 0L;
    }
}
