/*
 * Serves two unrelated roles, chosen by the constructor arguments and reached by casting the
 * Object fields. As a Criteo bid listener, owner is an AdBannerManager and adView an
 * AdManagerAdView; onResponse builds an Ad Manager request, enriched with the bid when there is
 * one, loads it, and attaches an AdLoadListener. As a transport critical section, owner is an
 * Uploader and adView a TransportContext, and execute reschedules that context. Calling the method
 * of the other role throws ClassCastException.
 */
package app.main;

import com.criteo.publisher.Bid;
import com.criteo.publisher.BidResponseListener;
import com.criteo.publisher.Criteo;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Criteo bid callback that loads an Ad Manager banner for the given position once
 * a bid response is received; also used as a transport critical section that schedules the next
 * attempt.
 */
public final class BidCallback implements BidResponseListener, SynchronizationGuard.CriticalSection {
    public final int position;
    public final Object adView;
    public final Object owner;

    public BidCallback(Object owner, int position, Object adView) {
        this.owner = owner;
        this.adView = adView;
        this.position = position;
    }

    @Override
    public Object execute() {
        // Schedules the context again with position + 1 as the attempt number.
        d((Uploader) owner).schedule((TransportContext) adView, position + 1, false);
        return null;
    }

    @Override
    public void onResponse(Bid bid) {
        AdBannerManager manager = (AdBannerManager) owner;
        AdManagerAdView adView2 = (AdManagerAdView) this.adView;
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        // A null bid still loads the banner, just without Criteo targeting.
        if (bid != null) {
            Criteo.getInstance().enrichAdObjectWithBid(requestBuilder, bid);
        }
        AdManagerAdRequest build = requestBuilder.build();
        // "ad_request" is logged for every request, with or without a bid.
        FirebaseAnalytics.getInstance(manager.context).logEvent("ad_request", null);
        adView2.loadAd(build);
        adView2.setAdListener(new AdLoadListener(manager, position, adView2));
    }

    // The uploader's work scheduler is private in the transport runtime.
    private static WorkScheduler d(Uploader uploader) {
        try {
            // The lookup is by field name; if the name is absent, the NoSuchFieldException is
            // wrapped in an IllegalStateException.
            java.lang.reflect.Field field = Uploader.class.getDeclaredField("workScheduler");
            field.setAccessible(true);
            return (WorkScheduler) field.get(uploader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
