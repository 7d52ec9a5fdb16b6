// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class Kt {
    public static void c0(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static Bundle g(String key, Bundle bundle) {
        Bundle child = bundle.getBundle(key);
        return child == null ? new Bundle() : child;
    }
}
