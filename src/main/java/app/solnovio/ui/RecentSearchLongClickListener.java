package app.solnovio.ui;

import dialog.DialogParams;
import search.DialogBuilder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long press on a recent search opens a confirmation dialog whose positive button removes the item
 * at the captured position.
 */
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
        DialogBuilder dialogBuilder = new DialogBuilder(fragment.context);
        DialogParams params = (DialogParams) dialogBuilder.params;
        // message and positive button use the same string resource
        params.message = params.context.getText(2131886280);
        RemoveRecentSearchClickListener removeListener = new RemoveRecentSearchClickListener(fragment, this.position);
        params.positiveButtonText = params.context.getText(2131886280);
        params.positiveButtonListener = removeListener;
        dialogBuilder.create().show();
        // Returning true consumes the long press so no regular click follows it.
        return true;
    }

}
