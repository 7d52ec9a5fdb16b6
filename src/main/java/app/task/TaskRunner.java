/*
 * Applies one main-thread update chosen by kind. Kinds 12 and 13 replace a location screen's list
 * with the payload and push it to that screen's adapter, and every other kind treats target as a
 * SearchFragment. Any kind other than 16, 17 and 18 runs the final branch, so the kind given to
 * the constructor decides which casts must succeed. A mismatched target or payload throws
 * ClassCastException when the task runs.
 */
package app.task;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import app.tabs.EmphasizedLocationAdapter;
import app.tabs.LocationAdapter;
import app.util5.UiUtils;
import com.jaldero.activity.EmphasizedLocationActivity;
import com.jaldero.activity.LocationActivity;
import com.jaldero.fragments.SearchFragment;
import search.SearchSession;
import ui.binding.ToolbarScreenBinding;

/**
 * Work run on the main thread for the search screen, picked by kind: 16 shows the subscribe icon
 * for the switch's state, 17 shows the car count on the search button, 18 takes back the session a
 * subscription saved (payload), which refreshes the switch, 19 lists the filters of the
 * loaded config and removes the loading overlay. Kinds 12 and 13 show the postcodes found for the
 * location screens (target the screen, payload the names).
 */
public final class TaskRunner implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public TaskRunner(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * payload is left null, which suits only kinds that never read it, such as the final branch.
     */
    public TaskRunner(int kind, Object target) {
        this(target, kind, null);
    }

    @Override
    public final void run() {
        if (this.kind == 12) {
            EmphasizedLocationActivity activity = (EmphasizedLocationActivity) this.target;
            // Clearing and refilling in place keeps the activity's list object, so an adapter
            // already sharing it sees the new names. payload must be an ArrayList.
            activity.items.clear();
            activity.items.addAll((java.util.ArrayList) this.payload);
            EmphasizedLocationAdapter adapter = activity.adapter;
            if (adapter != null) {
                // Assigning the same list before refresh keeps the adapter and the activity on one
                // shared instance.
                adapter.items = activity.items;
                adapter.refresh();
            }
            return;
        }
        if (this.kind == 13) {
            LocationActivity activity = (LocationActivity) this.target;
            activity.items.clear();
            activity.items.addAll((java.util.ArrayList) this.payload);
            LocationAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.items = activity.items;
                adapter.refresh();
            }
            return;
        }
        SearchFragment fragment = (SearchFragment) this.target;
        switch (this.kind) {
            case 16: {
                ToolbarScreenBinding binding = (ToolbarScreenBinding) this.payload;
                Resources resources = fragment.getResources();
                // The icon follows the subscribe flag at the time the task runs, not when it was
                // built.
                int icon = fragment.getWillSubscribeToThisSearch() ? 2131231566 : 2131231567;
                ((ImageView) binding.header.primaryView).setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null));
                return;
            }
            case 17: {
                ToolbarScreenBinding binding = (ToolbarScreenBinding) fragment.binding;
                // With no binding, the text is dropped rather than causing a NullPointerException.
                if (binding != null) {
                    binding.actionButton.setText((String) this.payload);
                }
                return;
            }
            case 18:
                fragment.setSearchCriteriaSelection((SearchSession) this.payload);
                return;
            // This catches every unmatched kind, not only 19. The list is set up before the
            // overlay is removed.
            default:
                fragment.initResultsRecyclerView();
                UiUtils.Companion.removeOverlay(fragment.getActivity());
                return;
        }
    }
}
