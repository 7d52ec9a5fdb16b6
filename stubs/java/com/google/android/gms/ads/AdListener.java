// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central): the
// listener of an ad view's load, with the two events the built code handles.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
