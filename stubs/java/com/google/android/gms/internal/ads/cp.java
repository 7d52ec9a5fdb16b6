// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class cp {
    public static final SparseArray<P6_2> h = new SparseArray<>();
    public Object a;
    public Object b;
    public A7_2 g;
}
