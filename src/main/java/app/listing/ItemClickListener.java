/*
 * Single click listener shared by many screens. onClick switches on kind and casts first and
 * second to the types that action needs, so a listener built with mismatched objects fails with
 * ClassCastException only when clicked. Most branches forward to a function, adapter, navigation
 * controller or activity held in those two fields. An unknown kind throws
 * IllegalArgumentException.
 */
package app.listing;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.jaldero.activity.CarDetailsActivity;

import app.solnovio.ui.PostcodeLocator;
import app.solnovio.ui.RecentSearchesAdapter;
import app.adapters.OptionViewHolder;
import app.util2.ComponentWrapper;
import billing.SelectedCarHolder;
import com.jaldero.R;
import search.FendaTo;
import search.SearchQuery;
import search.SearchSession;
import ui.binding.FormBinding;
import search.SearchState;
import search.ServiceAd;

/**
 * Click listener whose kind picks the action; first and second are cast to what that action
 * needs. Kind 15 shares a car's page, kind 16 retries the location lookup of a PostcodeLocator
 * and closes its dialog, kind 19 opens a service ad's page. Kinds 0, 6 and 12 hand the tapped
 * holder's position (second) to the row function (first), kind 11 hands an option holder's (first)
 * position and new selection to the selection function (second), and kind 1 opens the results of
 * a home tab's search (second) from a feed adapter (first). Kinds 7 to 10 are the filter
 * adapter's option rows: first is the row's holder, second the adapter's toggle for that row type.
 * Kind 18 opens the results of a kept search (second) from its row in the recent searches adapter
 * (first); kind 4 takes the new account form (second) of its fragment (first) on to the privacy
 * step.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 6:
            case 12:
                ((Function1) this.first).invoke(((RecyclerView.ViewHolder) this.second).getBindingAdapterPosition());
                return;
            case 7:
            case 8:
            case 9:
            case 10:
                ((Function1) this.second).invoke(this.first);
                return;
            case 11: {
                OptionViewHolder holder = (OptionViewHolder) this.first;
                ((Function2) this.second).invoke(holder.getBindingAdapterPosition(), !holder.getSelected());
                return;
            }
            case 1: {
                HomeFeedAdapter adapter = (HomeFeedAdapter) this.first;
                SearchState tab = (SearchState) this.second;
                SearchQuery query = new SearchQuery();
                // The map handed to the query is always a fresh copy, never the tab's own map;
                // null extras give an empty map.
                query.setParameters(tab.extras != null ? new HashMap(tab.extras) : new HashMap());
                // The static query is replaced even when the navigation below is skipped because
                // helper is null.
                SelectedCarHolder.query = query;
                if (adapter.helper != null) {
                    adapter.helper.navigate(R.id.navigate_to_search_results_fragment, BundleKt.bundleOf(new Pair("title", tab.sortOrder)));
                }
                return;
            }
            case 18:
                ((RecentSearchesAdapter) this.first).openSearch((SearchSession) this.second, false);
                return;
            case 4: {
                // The form's fields as its layout ids have them: nameInput holds the password and
                // passwordInput the name.
                FormBinding form = (FormBinding) this.second;
                // String.valueOf turns a null text into the string "null".
                Bundle arguments = BundleKt.bundleOf(new Pair("username", String.valueOf(form.passwordInput.getText())), new Pair("email", String.valueOf(form.emailInput.getText())), new Pair("password", String.valueOf(form.nameInput.getText())));
                NavHostFragment.findNavController((Fragment) this.first).navigate(R.id.action_to_login_privacy, arguments);
                return;
            }
            case 15: {
                CarDetailsActivity activity = (CarDetailsActivity) this.first;
                FendaTo car = (FendaTo) this.second;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, car.getDisplayTitle());
                intent.putExtra(Intent.EXTRA_TEXT, car.listingUrl);
                // A null chooser title leaves the system's default title.
                activity.startActivity(Intent.createChooser(intent, null));
                return;
            }
            case 16: {
                ((AlertDialog) this.second).dismiss();
                ((PostcodeLocator) this.first).requestLocation(null, false);
                return;
            }
            case 19: {
                ServiceAd serviceAd = (ServiceAd) this.first;
                CarDetailsActivity activity = (CarDetailsActivity) ((ComponentWrapper) this.second).target;
                // An ad without a url does nothing.
                if (serviceAd.url != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serviceAd.url)));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No click action " + this.kind);
        }
    }
}
