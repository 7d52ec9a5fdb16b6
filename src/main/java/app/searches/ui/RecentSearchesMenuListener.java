package app.searches.ui;

import runtime.Equality;

import android.view.MenuItem;

import com.jaldero.jaldero.R;
import com.jaldero.fragments.solnoVio.RecentSearchesFragment;

import dialog.AlertParams;

import reflect.PropertyRef;

import search.AlertDialogBuilder;

public final class RecentSearchesMenuListener implements MenuItem.OnMenuItemClickListener {
    public final RecentSearchesFragment fragment;
    public final MenuItem menuItem;

    public RecentSearchesMenuListener(RecentSearchesFragment recentSearchesFragment, MenuItem menuItem) {
        this.fragment = recentSearchesFragment;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PropertyRef[] delegatedProperties = RecentSearchesFragment.PROPERTIES;
        RecentSearchesFragment recentSearchesFragment = this.fragment;
        Equality.checkNotNullParameter(recentSearchesFragment, "");
        Equality.checkNotNullParameter(menuItem, "");
        MenuItem menuItem2 = this.menuItem;
        Equality.checkNotNullExpressionValue(menuItem2, "menuItem");
        if (menuItem2.getItemId() == R.id.nav_clear) {
            // Ask how the recent searches should be cleared
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(recentSearchesFragment.f0());
            AlertParams params = (AlertParams) alertDialogBuilder.params;
            params.title = params.context.getText(R.string.warning);
            params.message = params.context.getText(R.string.clear_all_searches);
            RemoveSearchesDialogListener onClickListener = new RemoveSearchesDialogListener(recentSearchesFragment, 0);
            params.positiveButtonText = params.context.getText(R.string.cancel);
            params.positiveButtonListener = onClickListener;
            RemoveSearchesDialogListener onClickListener2 = new RemoveSearchesDialogListener(recentSearchesFragment, 1);
            params.negativeButtonText = params.context.getText(R.string.option_keep_search_criteria);
            params.negativeButtonListener = onClickListener2;
            alertDialogBuilder.create().show();
            return true;
        }
        return false;
    }
}
