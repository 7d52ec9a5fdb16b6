/*
 * Menu-item click listener for the recent-searches fragment that offers a clear dialog. When the
 * item captured at construction has the nav_clear id, it builds an AlertDialog with a warning
 * title and a clear-all message, wires its two buttons to RemoveSearchesDialogListener instances
 * with which 0 and 1, shows it and reports the click as handled.
 */
package app.searches.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.jaldero.jaldero.R;
import com.jaldero.fragments.solnoVio.RecentSearchesFragment;

import kotlin.reflect.KProperty;

public final class RecentSearchesMenuListener implements MenuItem.OnMenuItemClickListener {
    public final RecentSearchesFragment fragment;
    public final MenuItem menuItem;

    public RecentSearchesMenuListener(RecentSearchesFragment recentSearchesFragment, MenuItem menuItem) {
        this.fragment = recentSearchesFragment;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        KProperty[] delegatedProperties = RecentSearchesFragment.$$delegatedProperties;
        RecentSearchesFragment recentSearchesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(recentSearchesFragment, "");
        Intrinsics.checkNotNullParameter(menuItem, "");
        MenuItem menuItem2 = this.menuItem;
        Intrinsics.checkNotNullExpressionValue(menuItem2, "menuItem");
        if (menuItem2.getItemId() == R.id.nav_clear) {
            // Ask how the recent searches should be cleared
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(recentSearchesFragment.requireContext());
            // Texts are read from the builder's context, built on the fragment's context;
            // requireContext throws IllegalStateException if the fragment isn't attached.
            Context context = alertDialogBuilder.getContext();
            alertDialogBuilder.setTitle(context.getText(R.string.warning));
            alertDialogBuilder.setMessage(context.getText(R.string.clear_all_searches));
            RemoveSearchesDialogListener onClickListener = new RemoveSearchesDialogListener(recentSearchesFragment, 0);
            alertDialogBuilder.setPositiveButton(context.getText(R.string.cancel), onClickListener);
            RemoveSearchesDialogListener onClickListener2 = new RemoveSearchesDialogListener(recentSearchesFragment, 1);
            alertDialogBuilder.setNegativeButton(context.getText(R.string.option_keep_search_criteria), onClickListener2);
            alertDialogBuilder.create().show();
            return true;
        }
        return false;
    }
}
