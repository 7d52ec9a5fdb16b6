/*
 * Loads Google Ad Manager banners behind a Criteo header bid. The constructor starts the Criteo
 * SDK with 320x320 banner units for slots 1 and 11. loadAds builds a view for a position and asks
 * Criteo for a bid. BidCallback then loads the ad and attaches an AdLoadListener, and that
 * listener stores the view in bannerViews only once loading succeeds.
 */
package app.main;

import androidx.fragment.app.FragmentActivity;

import app.util4.AppUtils2;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import utils.AdUnitIds;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Objects;

/**
 * Manages Criteo SDK initialization and Google Ad Manager banner loading.
 */
public final class AdBannerManager {

    /**
     * Maps an autoboxed Integer position to its loaded AdManagerAdView; AdLoadListener writes it,
     * loadAds reads it.
     */
    public final Hashtable bannerViews;
    public final FragmentActivity context;

    /** Initializes the Criteo SDK and sets up the banner view table. */
    public AdBannerManager(FragmentActivity context) {
        this.context = context;
        this.bannerViews = new Hashtable();
        Iterable adUnitIds = ArraysKt.asIterable(new String[]{AdUnitIds.forSlot(context, 1), AdUnitIds.forSlot(context, 11)});
        ArrayList<AdUnit> adUnits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adUnitIds, 10));
        for (String adUnitId : (Iterable<String>) adUnitIds) {
            adUnits.add(new BannerAdUnit(adUnitId, new AdSize(320, 320)));
        }
        // An init failure is swallowed, so construction always completes.
        try {
            new Criteo.Builder(context.getApplication(), "YOUR_CRITEO_PUBLISHER_ID")
                    .adUnits(adUnits)
                    .debugLogsEnabled(false)
                    .init();
        } catch (CriteoInitException ignored) {
        }
    }

    /** Requests a Criteo bid and a banner for the given position unless one is already cached. */
    public final void loadAds(int position) {
        // Objects.equals against Boolean.FALSE lets a null (unset) flag through; only an explicit
        // false stops loading.
        if (Objects.equals(AppUtils2.usercentricsCmp, Boolean.FALSE)) {
            return;
        }
        Dictionary bannerViews = this.bannerViews;
        // Only views that finished loading are cached, so a second call for the same position
        // while a request is in flight builds and requests another view.
        if (((AdManagerAdView) bannerViews.get(position)) != null) {
            AdManagerAdView existingView = (AdManagerAdView) bannerViews.get(position);
            return;
        }
        AdManagerAdView adView = new AdManagerAdView(context);
        com.google.android.gms.ads.AdSize mediumRect = new com.google.android.gms.ads.AdSize(320, 320);
        // The view accepts either the standard medium rectangle (300x250) or the custom 320x320
        // size that matches the Criteo unit.
        adView.setAdSizes(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE, mediumRect);
        String adUnitId = AdUnitIds.forSlot(context, position);
        adView.setAdUnitId(adUnitId);
        // Nothing is loaded here; the bid response triggers the real ad request in
        // BidCallback.onResponse.
        Criteo.getInstance().loadBid(
                new BannerAdUnit(adUnitId, new AdSize(320, 320)),
                new BidCallback(this, position, adView));
    }
}
