/*
 * Wraps the fragment the screen belongs to. dispatch reads the system notification setting through
 * it on every call, so the answer follows changes made outside the app.
 */
package presenters;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import manager.SearchEventListener;

/**
 * Answers the search screen's requests; dispatch tells the callback whether the app may post
 * notifications, which a saved search needs to alert.
 */
public final class SearchPresenter {
    public final Fragment fragment;
    public final SearchEventListener listener;

    public SearchPresenter(Fragment fragment, SearchEventListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public final void dispatch(Function1 callback) {
        Context context = this.fragment.getContext();
        // A detached fragment has no context, and the answer is then false.
        boolean allowed = context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
        // The callback is called synchronously, exactly once per dispatch.
        callback.invoke(Boolean.valueOf(allowed));
    }
}
