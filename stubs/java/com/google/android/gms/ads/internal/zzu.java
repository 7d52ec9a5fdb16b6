// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzu {
    private static final zzu INSTANCE = new zzu();

    public static Clock zzB() {
        return DefaultClock.getInstance();
    }

    public static zzu zzo() {
        return INSTANCE;
    }

    public void i(String tag, Throwable e) {
    }
}
