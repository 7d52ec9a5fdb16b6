/*
 * A no-argument callback that holds three untyped values, which invoke casts according to kind.
 * For kind 2 the values are a section's view holder, its criteria summary and the filter adapter:
 * the summary line is rewritten, or the whole results list is set up again when the fragment has
 * moved to another adapter. For kind 11 the first value is the country picker fragment, and the
 * other two are handed unchanged to a kind 13 ActionTask posted to the UI thread. Every other kind
 * returns Unit and does nothing.
 */
package app.ui.actions;

import android.widget.TextView;

import app.filter.CriteriaSummary;
import app.listing.SearchFilterAdapter;
import app.listing.SectionItemViewHolder;
import app.login.views.ActionTask;

import android.app.Activity;

import com.jaldero.fragments.CountryPickFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged no-argument callback over three captured values, chosen by kind (missing from the
 * decompiled sources; written from its callers). Kind 2 is the search filter section's refresh:
 * the section's nested criteria changed, so its summary line is rebuilt as the section's bind
 * builds it. Kind 11 is the country picker's rebind once every country answered: its list and
 * totals are set up on the UI thread (ActionTask's country branch). The other kinds belong to code
 * outside the app's own: 4 is Compose UI's node draw block (SearchLambda's library branch), 9
 * Sentry replay's draw capture; they do nothing here.
 */
public final class SectionBindCallback implements Function0 {
    /**
     * For kind 2, node is the SectionItemViewHolder, canvas the CriteriaSummary and layer the
     * SearchFilterAdapter. For kind 11, node is the CountryPickFragment and the other two are
     * passed on as they are.
     */
    public final Object node;
    public final Object canvas;
    public final Object layer;
    public final int kind;

    public SectionBindCallback(Object node, Object canvas, Object layer, int kind) {
        this.node = node;
        this.canvas = canvas;
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The casts below throw ClassCastException when the stored values do not match the kind.
        if (this.kind == 2) {
            SectionItemViewHolder holder = (SectionItemViewHolder) this.node;
            CriteriaSummary summary = (CriteriaSummary) this.canvas;
            SearchFilterAdapter adapter = (SearchFilterAdapter) this.layer;
            // A config refresh that landed after the section was opened (say while the location
            // screen was up) listed the filters anew: the pick went to this section's old list and
            // to the config's criteria, so the filters are listed again from the latter.
            if (adapter.fragment.resultsAdapter != adapter) {
                // Returns before the summary is set, so the view in this holder is left untouched.
                adapter.fragment.initResultsRecyclerView();
                return Unit.INSTANCE;
            }
            String text = summary.buildSummary();
            // The same fallback as the section's bind when nothing is selected.
            if (text == null) {
                // Falls back to a fixed string resource fetched through the adapter's context.
                text = adapter.context.getResources().getString(2131886161);
            }
            TextView summaryView = holder.summaryView;
            summaryView.setText(text);
        } else if (this.kind == 11) {
            CountryPickFragment fragment = (CountryPickFragment) this.node;
            // A screen closed before the last answer has nothing left to set up.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Posting through runOnUiThread runs the task inline when already on the UI
                // thread, and queues it otherwise.
                activity.runOnUiThread(new ActionTask(fragment, this.canvas, this.layer, 13));
            }
        }
        // Function0 must return a value, so every path, including an unknown kind, returns
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
