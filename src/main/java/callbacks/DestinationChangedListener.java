/*
 * Runs on every destination change of the controller it is added to: kind 1 also syncs the home
 * tab row, then every kind sets its container's back callback from whether a previous back stack
 * entry exists.
 */
package callbacks;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.tabs.TabLayout;

import com.jaldero.fragments.home.HomeContainerFragment;

import ui.binding.HomeContainerBinding;

/**
 * Follows the nested navigation of a tab's container (kinds as in BackPressedCallback): the
 * container's back callback is on while there is an entry to go back to.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final Object container;
    public final int kind;

    public DestinationChangedListener(Object container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Only kind 1 reads container as a HomeContainerFragment; other kinds go straight to the
        // callback update.
        if (kind == 1) {
            // The home tab row follows the destination, also when back leaves the explore tab; a results
            // screen opened inside the home tab selects neither tab.
            HomeContainerBinding binding = (HomeContainerBinding) ((HomeContainerFragment) container).binding;
            // An id matching neither constant gives index -1, for which getTabAt returns null; a
            // null binding also leaves tab null, so nothing is selected.
            TabLayout.Tab tab = binding == null ? null : binding.tabLayout.getTabAt(destination.getId() == 2131296634 ? 0 : destination.getId() == 2131296722 ? 1 : -1);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
        BackPressedCallback callback = BackPressedCallback.CALLBACKS.get(container);
        if (callback != null) {
            callback.setEnabled(controller.getPreviousBackStackEntry() != null);
        }
    }
}
