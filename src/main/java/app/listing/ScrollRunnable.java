/*
 * Deferred feed work on a HomeFeedAdapter chosen by kind: kind 0 requests ads, kind 1 swaps two
 * items, and any other kind rebinds the whole list.
 */
package app.listing;

import app.main.AdBannerManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final HomeFeedAdapter adapter;

    public ScrollRunnable(HomeFeedAdapter homeFeedAdapter, int i) {
        this.kind = i;
        this.adapter = homeFeedAdapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeFeedAdapter homeFeedAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                AdBannerManager adBannerManager = homeFeedAdapter.adLoader;
                // adLoader must be set before this runs; a null one throws NullPointerException
                // here.
                Intrinsics.checkNotNull(adBannerManager);
                adBannerManager.loadAds(homeFeedAdapter.columnCount);
                // The += inside the argument already advances columnCount by 12, and the next line
                // adds 12 more: starting at 0, ads load for 0 and 12 and columnCount ends at 24.
                adBannerManager.loadAds(homeFeedAdapter.columnCount += 12);
                homeFeedAdapter.columnCount += 12;
                return;
            case 1:
                // Needs at least five items; a shorter list is left unchanged.
                HomeFeedAdapter homeFeedAdapter2 = this.adapter;

                // Swaps the first item with the fifth one.
                if (homeFeedAdapter2.getItems().size() > 4) {
                    Object obj = homeFeedAdapter2.getItems().get(0);
                    Intrinsics.checkNotNullExpressionValue(obj, "items[0]");
                    homeFeedAdapter2.getItems().set(0, homeFeedAdapter2.getItems().get(4));
                    homeFeedAdapter2.getItems().set(4, obj);
                    // Both positions are rebound separately instead of being reported as a move.
                    homeFeedAdapter2.notifyItemChanged(0);
                    homeFeedAdapter2.notifyItemChanged(4);
                    return;
                }
                return;
            default:
                RecyclerView.Adapter baseAdapter = this.adapter;

                baseAdapter.notifyDataSetChanged();
                return;
        }
    }
}
