// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central): an Ad
// Manager banner view that keeps its sizes, unit id and listener. No ads service is reached, so a
// load fetches nothing and the view stays empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing loads and the listener is never called here, unlike Google Mobile Ads, which reports
     * load or failure.
     */
    public void loadAd(AdManagerAdRequest request) {
    }
}
