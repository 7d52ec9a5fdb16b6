/*
 * Opens a confirmation dialog when a recent-search row is long-pressed, and wires the dialog's
 * positive button to a RemoveRecentSearchClickListener for the same row. The position is fixed
 * when this listener is constructed, so the removal acts on that index, not on the row's current
 * one.
 */
package app.solnovio.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final RecentSearchesAdapter fragment;

    public RecentSearchLongClickListener(RecentSearchesAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        RecentSearchesAdapter fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.context);
        Context context = dialogBuilder.getContext();
        // message and positive button use the same string resource
        dialogBuilder.setMessage(context.getText(2131886280));
        RemoveRecentSearchClickListener removeListener = new RemoveRecentSearchClickListener(fragment, this.position);
        dialogBuilder.setPositiveButton(context.getText(2131886280), removeListener);
        dialogBuilder.create().show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
