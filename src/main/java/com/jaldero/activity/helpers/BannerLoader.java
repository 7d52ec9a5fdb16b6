/*
 * Creates Google Ad Manager banner views for list positions, caches each by position once its ad
 * has loaded, and moves those views between containers. A new ad unit path is built for each new
 * view from the current country and whether the hosting activity is car details or search results.
 * onPause, onResume and onDestroy pass the matching call on to every cached banner.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.SearchResultsActivity;
import com.jaldero.jaldero.R;
import com.jaldero.lib.CountryManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

public class BannerLoader {

    private Activity context;
    private String appUnitId = "";
    /**
     * Keys are boxed int positions; a view enters only in onAdLoaded, so getBannersCount counts
     * loaded banners, not requested ones.
     */
    private Dictionary bannersDict = new Hashtable();

    public BannerLoader(Activity activity) {
        this.context = activity;
    }

    /**
     * A cached view is returned as is; otherwise a new view is built, its request is posted to the
     * UI thread and the view is returned at once, before any ad has loaded. Until it loads,
     * another call for the same position builds another view.
     */
    public PublisherAdView preLoadBanner(final int position) {
        if (getBannerAt(position) != null) {
            return getBannerAt(position);
        } else {
            final PublisherAdView adView = new PublisherAdView(this.context);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, new AdSize(320, 320));
            // appUnitId is a field overwritten on each call, so it is read right after being
            // built.
            createAppUnitId(position);
            adView.setAdUnitId(appUnitId);

            final PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.loadAd(adRequest);

                    adView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            bannersDict.put(position, adView);
                        }
                    });
                }
            });
            return adView;
        }
    }

    public void bindOnContainer(int position, ConstraintLayout layout) {
        PublisherAdView adView = getBannerAt(position);
        if (adView == null || layout == null) {
            return;
        }
        // The container is cleared and the banner detached from its old parent first, since a view
        // that still has a parent can't be added to another.
        ConstraintLayout container = (ConstraintLayout) layout.findViewById(R.id.adViewContainer);
        container.removeAllViews();
        removeFromParent(position);
        container.addView(adView);
    }

    public void removeFromParent(int position) {
        PublisherAdView adView = getBannerAt(position);
        if (adView == null) {
            return;
        }

        // The parent is cast to ConstraintLayout, and all of its children are removed, not only
        // the banner.
        ConstraintLayout layoutParent = (ConstraintLayout) adView.getParent();
        if (layoutParent != null) {
            layoutParent.removeAllViews();
        }
    }

    public void bindOnContainer(ConstraintLayout layout, PublisherAdView adView) {
        if (adView == null || layout == null) {
            return;
        }

        ConstraintLayout container = (ConstraintLayout) layout.findViewById(R.id.adViewContainer);
        container.removeAllViews();
        removeFromParent(adView);
        container.addView(adView);
    }

    public void removeFromParent(PublisherAdView adView) {
        if (adView == null) {
            return;
        }

        ConstraintLayout layoutParent = (ConstraintLayout) adView.getParent();
        if (layoutParent != null) {
            layoutParent.removeAllViews();
        }
    }

    public int getBannersCount() {
        return this.bannersDict.size();
    }

    private PublisherAdView getBannerAt(int position) {
        return (PublisherAdView) bannersDict.get(position);
    }

    private void createAppUnitId(int position) {
        String country = CountryManager.getCountry().toUpperCase();
        Boolean isSearchResults = context instanceof SearchResultsActivity;
        Boolean isCarDetails = context instanceof CarDetailsActivity;
        String platform = "";

        if (isCarDetails) {
            platform = "DP";
        } else if (isSearchResults) {
            platform = "SP";
        }

        String appName = "App";

        String segment = "1";
        // The page part uses SP whatever the activity, so for country "dk" it is DK_App_SP_1.
        String page = TextUtils.join("_", new String[]{country,appName,"SP",segment});
        String position_adv = "";

        // Positions 0 to 9 get the slot suffix 1 on car details and search results; positions of
        // 10 or more, and negative ones, get suffix 2. Example for country "DK" on car details at
        // position 3: DK_App_DP_1.
        if (position >= 0 && position < 10) {
            if (isCarDetails || isSearchResults) {
                position_adv = TextUtils.join("_", new String[]{country, appName, platform, "1"});
            }
        } else {
            position_adv = TextUtils.join("_", new String[]{country, appName, platform, "2"});
        }
        // The unit path joins the network part, page and slot with slashes: for car details at
        // position 3 the page is DK_App_SP_1 and the slot DK_App_DP_1. In any other activity the
        // platform is empty, so position 12 gives DK_App__2 as the slot.
        String[] list = new String[]{"/AD_MANAGER_NETWORK_CODE", page, position_adv};
        appUnitId = TextUtils.join("/", list);
    }

    public void onPause() {
        // Only banners already in the cache are paused; views still loading are not reached.
        Enumeration e = bannersDict.elements();
        while (e.hasMoreElements()) {
            PublisherAdView adView = (PublisherAdView) e.nextElement();
            adView.pause();
        }
    }

    public void onResume() {
        Enumeration e = bannersDict.elements();
        while (e.hasMoreElements()) {
            PublisherAdView adView = (PublisherAdView) e.nextElement();
            adView.resume();
        }
    }

    public void onDestroy() {
        // Views are destroyed but stay in the dictionary, so getBannersCount is unchanged
        // afterwards.
        Enumeration e = bannersDict.elements();
        while (e.hasMoreElements()) {
            PublisherAdView adView = (PublisherAdView) e.nextElement();
            adView.destroy();
        }
    }
}
