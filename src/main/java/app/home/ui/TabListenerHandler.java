/*
 * One TabLayout listener whose behaviour is picked by type, with target holding the object that
 * branch acts on. For the home container it maps the first two tab positions to navigation
 * destinations. For the main tab activity it shows or hides a label, runs per-tab tasks and
 * reloads on reselect. For the two pager kinds it moves the pager to the selected position, and
 * for a theme it makes the selected tab's custom text bold. Each branch casts target to its own
 * type, so type and target must agree.
 */
package app.home.ui;

import app.login.views.ActionTask;
import app.search.fragment.BaseFragment;
import app.searches.ui.Reloadable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDestination;

import search.TabEntry;

import com.google.android.material.tabs.TabLayout;

import tasks.TabSelectionTask;

import theme.UiTheme;

import ui.binding.DialogBinding;
import ui.binding.ListPagerBinding;

import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.home.HomeContainerFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.usercentrics.sdk.ui.components.UCTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class TabListenerHandler implements TabLayout.OnTabSelectedListener {
    public final int type;
    public final Object target;

    public TabListenerHandler(UiTheme theme) {
        this.type = 4;
        // Checks theme before storing it, so a null theme fails here rather than at the first tab
        // change.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.target = theme;
        /*
        type
        0: HomeContainerFragment container
        1: MainTabActivity activity
        2: ViewPager viewPager
        3: ViewPager2 viewPager2
        other: UiTheme theme
         */
    }

    public TabListenerHandler(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    private void onTabAttached(TabLayout.Tab ignored) {
        // empty method
    }

    private void onTabDetached(TabLayout.Tab ignored) {
        // empty method
    }

    private void onTabShown(TabLayout.Tab ignored) {
        // empty method
    }

    private void onTabRestored(TabLayout.Tab ignored) {
        // empty method
    }

    private void onTabHidden(TabLayout.Tab ignored) {
        // empty method
    }

    private void onTabUnchanged(TabLayout.Tab ignored) {
        // empty method
    }

    private void onTabPreview(TabLayout.Tab ignored) {
        // empty method
    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Integer selectedPosition;
        switch (this.type) {
            case 0: {
                HomeContainerFragment container = (HomeContainerFragment) target;
                // A null tab gives a null position, which matches neither branch below, so nothing
                // happens.
                selectedPosition = tab != null ? tab.getPosition() : null;
                if (selectedPosition == null || selectedPosition != 0) {
                    if (selectedPosition != null && selectedPosition == 1) {
                        NavDestination currentDestination = container.getViewModel().getCurrentDestination();
                        // Navigates only when the current destination is not already this tab's
                        // destination; a null current destination still navigates.
                        if (currentDestination == null || currentDestination.getId() != 2131296722) {
                            container.getViewModel().navigate(2131296321, null);
                        }
                    }
                } else {
                    // Position 0 also expands the app bar with animation, but only when a
                    // navigation actually happens.
                    NavDestination currentDestination = container.getViewModel().getCurrentDestination();
                    if (currentDestination == null || currentDestination.getId() != 2131296634) {
                        container.getViewModel().navigate(2131296325, null);
                        ((AppBarLayout)container.tabsHostFragment.getValue()).setExpanded(true, true);
                    }
                }
            }
            break;
            case 1: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                int position = tab.getPosition();
                MainTabActivity activity = (MainTabActivity) target;
                TabEntry[] entries = activity.tabs;
                // Throws if the activity's tab array is unset; a position past its end throws
                // ArrayIndexOutOfBoundsException.
                Intrinsics.checkNotNull(entries);
                TabEntry entry = entries[position];
                // The label is shown (visibility 0, VISIBLE) only for the first tab and gone (8)
                // for every other position; the lastTabIndex branch sets the same value as the
                // final branch.
                if (tab.getPosition() == 0) {
                    ListPagerBinding binding = activity.binding;
                    if (binding != null) {
                        ((ConstraintLayout)((DialogBinding) binding.label).root).setVisibility(0);
                    } else {
                        // binding is a late-initialized property, so reading it before it is set
                        // throws here.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (tab.getPosition() == activity.lastTabIndex) {
                    ListPagerBinding binding = activity.binding;
                    if (binding != null) {
                        ((ConstraintLayout)((DialogBinding) binding.label).root).setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ListPagerBinding binding = activity.binding;
                    if (binding != null) {
                        ((ConstraintLayout)((DialogBinding) binding.label).root).setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                // runOnUiThread runs the task at once when already on the UI thread, so it
                // finishes before onPostInflate; from another thread it is only queued and may run
                // later.
                activity.runOnUiThread(new TabSelectionTask(entry, tab, activity, position));
                ((BaseFragment)entry.fragment).onPostInflate();
            }
            break;
            case 2: {
                int position = tab.getPosition();
                ((ViewPager)this.target).setCurrentItem(position);
            }
            break;

            case 3: {
                // Jumps to the page without a smooth-scroll animation.
                int position = tab.getPosition();
                ((ViewPager2)this.target).setCurrentItem(position, false);
            }
            break;
            default: {
                // Only a custom view that is a UCTextView is restyled; a tab without one, or a
                // null tab, is ignored.
                Object tabView = tab != null ? tab.getCustomView() : null;
                UCTextView textView = tabView instanceof UCTextView ? (UCTextView)tabView : null;
                if (textView != null) {
                    UiTheme theme = (UiTheme) target;
                    Intrinsics.checkNotNullParameter(theme, "theme");
                    // Style 1 is Typeface.BOLD on top of the theme font; onTabUnselected puts back
                    // the plain font.
                    textView.setTypeface(theme.fonts.font, 1);
                }
            }
            break;
        }
    }

    /**
     * Only the main tab activity reacts to reselection; every other type, including values outside
     * 0 to 4, does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                int position = tab.getPosition();
                MainTabActivity activity = (MainTabActivity) target;
                TabEntry[] entries = activity.tabs;
                Intrinsics.checkNotNull(entries);
                TabEntry entry = entries[position];
                Fragment fragment = (BaseFragment)entry.fragment;
                // Reloads only when the fragment implements Reloadable and is currently added.
                if (fragment instanceof Reloadable && fragment.isAdded()) {
                    ((Reloadable)entry.fragment).reload();
                }
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
        }
    }

    /**
     * Only the activity and theme types react. The theme branch is the default, so any type other
     * than 0 to 3 clears the selected styling.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (this.type) {
            case 0: {
            }
            break;
            case 1: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                int position = tab.getPosition();
                MainTabActivity activity = (MainTabActivity) target;
                TabEntry[] entries = activity.tabs;
                Intrinsics.checkNotNull(entries);
                TabEntry entry = entries[position];
                // Runs ActionTask on the UI thread for the entry being left.
                activity.runOnUiThread(new ActionTask(entry, tab, activity, 9));
            }
            break;
            case 2: {
            }
            break;
            case 3: {
            }
            break;
            default: {
                Object tabView = tab != null ? tab.getCustomView() : null;
                UCTextView textView = tabView instanceof UCTextView ? (UCTextView)tabView : null;
                if (textView != null) {
                    UiTheme theme = (UiTheme) target;
                    Intrinsics.checkNotNullParameter(theme, "theme");
                    // The one-argument setTypeface drops the bold style applied on selection.
                    textView.setTypeface(theme.fonts.font);
                }
            }
            break;
        }
    }
}
