/*
 * Runnable that applies one of two notification states to a saved-search view held by
 * SearchAgentBinder, with the action code picking the branch. Action 0 switches the icon, hides
 * the placeholder and changes the label. If the session has no push token, it logs an analytics
 * event and asks TokenRepository to subscribe the saved query, with SavedSearchToggleCallback
 * handling the result. Any other action shows the placeholder and sets the other icon and label.
 * When the session has both an email token and a push token, it starts SessionTask(session, 1)
 * asynchronously and posts a UiRunnable to the adapter.
 */
package search2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import p1.n_2;

import app.consent2.DispatchLambda;
import app.filter.UiRunnable;
import app.solnovio.ui.RecentSearchesAdapter;
import Od.d_2;
import push.SessionTask;
import push.TokenRepository;
import search.SearchQuery;
import search.SearchSession;

public final class NotificationToggleTask implements Runnable {
    /**
     * Branch selector: 0 is the hide/subscribe path, and any other value is the show path.
     */
    public final int action;
    public final SearchAgentBinder binder;
    /**
     * Passed unchanged to SavedSearchToggleCallback or UiRunnable and not read anywhere else.
     */
    public final boolean enabled;

    public NotificationToggleTask(SearchAgentBinder searchAgentBinder, boolean enabled, int action) {
        this.action = action;
        this.binder = searchAgentBinder;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        SearchAgentBinder searchAgentBinder = this.binder;
        switch (this.action) {
            case 0:
                Hd.l.f(searchAgentBinder, "this$0");
                ImageView imageView = searchAgentBinder.icon;
                Context context = searchAgentBinder.context;
                // Each view reference on the binder may be null, and a null view is skipped, so
                // the rest of the branch still runs.
                if (imageView != null) {
                    Resources resources = context.getResources();
                    ThreadLocal threadLocal = n_2.a;
                    imageView.setImageDrawable(p1.i.a(resources, 2131231566, (Resources.Theme) null));
                }
                View view = searchAgentBinder.placeholder;
                if (view != null) {
                    view.setVisibility(8);
                }
                TextView textView = searchAgentBinder.label;
                if (textView != null) {
                    textView.setText(context.getResources().getString(2131886725));
                }
                SavedSearchToggleCallback callback = new SavedSearchToggleCallback(searchAgentBinder, enabled);
                SearchSession searchSession = searchAgentBinder.session;
                boolean hasPushToken = searchSession.hasPushToken();
                // Inside the following if, hasPushToken is false, so subscribe is always true when
                // toggleNotification is called.
                boolean subscribe = !hasPushToken;
                if (!hasPushToken) {
                    FirebaseAnalytics.getInstance(context).logEvent("saved_search_notification_toggle", null);
                    d_2 property = SearchAgentBinder.properties[0];
                    // The saved query comes from the binder's delegate through properties[0]. When
                    // it is null, no request is sent, although the analytics event has already
                    // been logged.
                    SearchQuery searchQuery = (SearchQuery) searchAgentBinder.saveDelegate.getValue(property, searchAgentBinder);
                    if (searchQuery != null) {
                        TokenRepository.toggleNotification(new DispatchLambda(18, callback), searchSession, searchQuery, subscribe);
                    }
                }
                return;
            default:
                Hd.l.f(searchAgentBinder, "this$0");
                ImageView imageView2 = searchAgentBinder.icon;
                Context context2 = searchAgentBinder.context;
                if (imageView2 != null) {
                    Resources resources2 = context2.getResources();
                    ThreadLocal threadLocal2 = n_2.a;
                    imageView2.setImageDrawable(p1.i.a(resources2, 2131231567, (Resources.Theme) null));
                }
                View view2 = searchAgentBinder.placeholder;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                TextView textView2 = searchAgentBinder.label;
                if (textView2 != null) {
                    textView2.setText(context2.getResources().getString(2131886724));
                }
                SearchSession session = searchAgentBinder.session;
                // Both conditions are needed: a Boolean.FALSE email token or a missing push token
                // leaves the session and adapter untouched, while the view changes above still
                // apply.
                if (session.hasEmailToken().equals(Boolean.TRUE) && session.hasPushToken()) {
                    TokenRepository.runAsync(new SessionTask(session, 1));
                    RecentSearchesAdapter recentSearchesAdapter = searchAgentBinder.adapter;
                    UiRunnable uiRunnable = new UiRunnable(enabled, recentSearchesAdapter);
                    // The adapter update is posted through the adapter's context with
                    // runOnUiThread, not run inline on the current thread.
                    recentSearchesAdapter.context.runOnUiThread(uiRunnable);
                }
                return;
        }
    }
}
