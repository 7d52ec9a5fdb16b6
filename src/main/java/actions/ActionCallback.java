/*
 * One Function0 that plays several callback roles, picked by kind, and casts the stored target to
 * whatever that role needs. Kinds 8 and 16 act on a view holder or on the explore fragment and
 * return Unit. Every other kind goes to the default branch, which looks through the target
 * fragment's child fragments for a NavHostFragment and returns its NavController.
 */
package actions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.listing.ComposeHeaderViewHolder;
import app.main.AppConfig;
import app.main.CountryUtil;
import app.tabs.MainTabSelectionHandler;

import com.jaldero.fragments.home.ExploreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback whose job and target are picked by kind: 8 opens the "value / list your
 * car" page from the car valuation card of a results list, 16 opens the search tab from the
 * explore tab's button, 21 gives the navigation controller of a container's nested host.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    /**
     * Its type depends on kind; pairing a kind with the wrong target throws ClassCastException in
     * invoke.
     */
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 8: {
                ComposeHeaderViewHolder holder = (ComposeHeaderViewHolder) this.target;
                try {
                    // Reading the config, parsing, and starting the activity all sit inside the
                    // catch below, so any exception there, including one from a missing key, ends
                    // quietly.
                    String path = AppConfig.getConfig().getString("list_your_car_url");
                    // the market's site, as ListYourCarFragment builds it
                    Uri page = Uri.parse("https://" + CountryUtil.getCountry() + ".carsearch.example" + path + "?Device=Android");
                    // Started from the item view's context, so no activity reference is needed.
                    holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, page));
                } catch (Exception e) {
                    // Without the page in the app config the card opens nothing.
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // No query: the search tab opens with its current filters.
                MainTabSelectionHandler openSearch = ((ExploreFragment) this.target).composeState;
                // A null handler makes the tap do nothing.
                if (openSearch != null) {
                    openSearch.invoke(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only direct children are searched, and the first NavHostFragment found wins.
                for (Fragment child : ((Fragment) this.target).getChildFragmentManager().getFragments()) {
                    if (child instanceof NavHostFragment) {
                        return ((NavHostFragment) child).getNavController();
                    }
                }
                // Throws when the target hosts no navigation fragment.
                throw new IllegalStateException("No navigation host in " + this.target);
            }
        }
    }
}
