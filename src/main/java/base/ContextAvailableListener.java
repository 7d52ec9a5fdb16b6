/*
 * Runs once the activity has a context and fetches its generated component at most once per
 * activity, guarded by the activity's injected flag.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.tabs.TabComponent;

import com.jaldero.activity.MainTabActivity;

/**
 * Context-available callback whose kind chooses the work; kind 1 injects the main tab activity
 * once, from its activity component.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    /**
     * The callback later casts target back to MainTabActivity, whatever kind is.
     */
    public ContextAvailableListener(MainTabActivity mainTabActivity, int i) {
        this.target = mainTabActivity;
        this.kind = i;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainTabActivity mainTabActivity = (MainTabActivity) this.target;
        // The flag is set before the lookup, so a repeated callback skips the block.
        if (!mainTabActivity.injected) {
            mainTabActivity.injected = true;
            // nothing is injected here; only the component and activity types are checked
            TabComponent injector = (TabComponent) mainTabActivity.generatedComponent();
            injector.getClass();
        }
    }
}
