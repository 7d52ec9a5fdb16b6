/*
 * Kotlin one-argument function that NotificationToggleTask wraps in a DispatchLambda and hands to
 * TokenRepository.toggleNotification. When it is invoked with Boolean true, it posts a UiRunnable,
 * built from the stored flag and the binder's adapter, to the adapter's UI thread. It returns Unit
 * in every case.
 */
package search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.filter.UiRunnable;
import app.solnovio.ui.RecentSearchesAdapter;

public final class SavedSearchToggleCallback extends Lambda implements Function1 {
    public final SearchAgentBinder binder;
    public final boolean enabled;

    public SavedSearchToggleCallback(SearchAgentBinder searchAgentBinder, boolean enabled) {
        super(1);
        this.binder = searchAgentBinder;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, and false leaves the adapter unchanged.
        if (((Boolean) obj).booleanValue()) {
            RecentSearchesAdapter recentSearchesAdapter = this.binder.adapter;
            UiRunnable uiRunnable = new UiRunnable(this.enabled, recentSearchesAdapter);
            recentSearchesAdapter.context.runOnUiThread(uiRunnable);
        }
        return Unit.INSTANCE;
    }
}
