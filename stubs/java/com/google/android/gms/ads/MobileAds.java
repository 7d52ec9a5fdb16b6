// Stand-in for Google Mobile Ads (play-services-ads is not served by Maven Central): no ad service
// is started.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /**
     * Does nothing in this stub, unlike Google Mobile Ads, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
