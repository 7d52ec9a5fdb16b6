/*
 * Lifecycle callback that hands a HomeContainerFragment's shared objects to child fragments as
 * they attach. A HomeTabFragment gets the container's tabsAdapter as its search callback. An
 * ExploreFragment gets the same adapter plus navHostState. Any other fragment is left untouched.
 * The values are assigned on attach, before the child creates its views.
 */
package app.home.ui;

import com.jaldero.fragments.home.ExploreFragment;
import com.jaldero.fragments.home.HomeContainerFragment;
import com.jaldero.fragments.home.HomeTabFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;


public final class TabFragmentSyncCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final HomeContainerFragment container;

    public TabFragmentSyncCallback(HomeContainerFragment container) {
        this.container = container;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragment instanceof HomeTabFragment) {
            ((HomeTabFragment)fragment).searchCallback = this.container.tabsAdapter;
        } else if (fragment instanceof ExploreFragment) {
            ((ExploreFragment)fragment).tabsAdapter = this.container.tabsAdapter;
            ((ExploreFragment)fragment).composeState = this.container.navHostState;
        }

    }
}
