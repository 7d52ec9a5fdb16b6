/*
 * Runnable that performs one of three UI updates chosen by kind, using target and the enabled
 * flag. Kind 0 shows a SearchDialog's progress bar and hides its results list when enabled is
 * true, and does the reverse when false. Kind 1 registers a SearchStartCallback on
 * MainTabActivity's view pager and switches to page 1. Kind 2, set by the two-argument
 * constructor, shows a short toast saying all brands were selected or deselected.
 */
package app.filter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;

import app.solnovio.ui.RecentSearchesAdapter;
import app.tabs.SearchStartCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public UiRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        boolean z = this.enabled;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SearchDialog searchDialog = (SearchDialog) obj;
                Intrinsics.checkNotNullParameter(searchDialog, "this$0");
                if (searchDialog.progressBar != null) {
                    View view = searchDialog.resultsList;
                    Intrinsics.checkNotNull(view);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the list is hidden while loading is
                    // shown.
                    view.setVisibility(!z ? 0 : 8);
                }
                if (searchDialog.resultsList != null) {
                    View view2 = searchDialog.progressBar;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(!z ? 8 : 0);
                }
                return;
            case 1:
                MainTabActivity mainTabActivity = (MainTabActivity) obj;
                Intrinsics.checkNotNullParameter(mainTabActivity, "this$0");
                KProperty[] delegatedProperties = MainTabActivity.delegatedProperties;
                SearchStartCallback searchStartCallback = new SearchStartCallback(mainTabActivity, z);
                ViewPager2 viewPager2 = mainTabActivity.viewPager;
                if (viewPager2 != null) {
                    viewPager2.registerOnPageChangeCallback(searchStartCallback);
                    // The callback is registered before the switch, so it is notified of this page
                    // change; false skips the scroll animation.
                    viewPager2.setCurrentItem(1, false);
                    return;
                }
                return;
            default:
                RecentSearchesAdapter recentSearchesAdapter = (RecentSearchesAdapter) obj;
                Intrinsics.checkNotNullParameter(recentSearchesAdapter, "this$0");
                Context context = recentSearchesAdapter.context;
                if (z) {
                    // 0 is Toast.LENGTH_SHORT; enabled picks the selected or deselected message.
                    Toast.makeText(context, context.getString(R.string.select_all_brands_success), 0).show();
                    return;
                } else {
                    Toast.makeText(context, context.getString(R.string.deselect_all_brands_success), 0).show();
                    return;
                }
        }
    }

    public UiRunnable(boolean z, RecentSearchesAdapter recentSearchesAdapter) {
        this.kind = 2;
        this.enabled = z;
        this.target = recentSearchesAdapter;
    }
}
