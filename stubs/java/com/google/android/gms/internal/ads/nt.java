// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

public class nt {
    public Object b;
    public Object c;
    public Object d;

    public nt() {
    }

    // Also holds committed input content below API 25 (content URI, description, link URI).
    public nt(Object b, Object c, Object d, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
