/*
 * Listens to the result of each banner request made by BidCallback and logs Firebase events for
 * failure and success. On success it also logs an event per country and caches the view in the
 * manager's bannerViews, so later loadAds calls for that position return early.
 */
package app.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ad listener that tracks ad load and fail events via Firebase Analytics,
 * and caches the banner view in the hosting AdBannerManager on success.
 */
public final class AdLoadListener extends AdListener {
    public final AdBannerManager manager;
    public final AdManagerAdView adView;
    public final int position;

    public AdLoadListener(AdBannerManager manager, int position, AdManagerAdView adView) {
        this.manager = manager;
        this.position = position;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        FirebaseAnalytics.getInstance(manager.context).logEvent("ad_failed_to_load", null);
    }

    @Override
    public void onAdLoaded() {
        AdBannerManager manager = this.manager;
        FirebaseAnalytics.getInstance(manager.context).logEvent("ad_loaded", null);
        // For example, "de" logs "ad_loaded_DE", and "co.uk" logs "ad_loaded_UK".
        String country = CountryUtil.getCountry();
        String upperCountry = country.toUpperCase();
        if (upperCountry.length() > 0) {
            FirebaseAnalytics.getInstance(manager.context).logEvent("ad_loaded_".concat(upperCountry.equalsIgnoreCase("CO.UK") ? "UK" : upperCountry), null);
            // This runs only for a non-empty country; otherwise the view is not cached and the
            // next loadAds call for this position requests again.
            manager.bannerViews.put(position, adView);
        }
    }
}
