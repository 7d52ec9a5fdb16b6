/*
 * Completion callback handed to the app config load; once that reports done, it moves to the UI
 * thread and opens the stored search's results through the stored navigation controller.
 */
package actions;

import android.app.Activity;

import androidx.navigation.NavController;

import app.search.CompletionCallback;
import search.SearchHelper;
import search.SearchSession;

/**
 * Runs once the app config has come in; kind 6 opens the results of a kept search.
 */
public final class Action implements CompletionCallback {
    public final SearchSession search;
    public final Activity activity;
    public final NavController navController;
    public final int kind;

    /**
     * All four references stay held until onDone runs, so the activity remains reachable while the
     * config loads.
     */
    public Action(SearchSession search, Activity activity, NavController navController, int kind) {
        this.search = search;
        this.activity = activity;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final void onDone() {
        // The config arrives off the main thread; navigation runs on it.
        this.activity.runOnUiThread(() -> SearchHelper.open(this.search, this.navController));
    }
}
