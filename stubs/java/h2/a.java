// Stand-in for navigation-ui's ToolbarOnDestinationChangedListener (androidx.navigation:navigation-ui
// is not served by Maven Central): on each destination the toolbar takes the destination's label as
// its title, and shows Up only away from the top-level destinations.
package h2;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class a implements NavController.OnDestinationChangedListener {
    private final Toolbar toolbar;
    private final T8.c_2 configuration;

    public a(Toolbar toolbar, T8.c_2 configuration) {
        this.toolbar = toolbar;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The label is used as it stands, whereas navigation-ui first fills in its argument
        // placeholders.
        if (destination.getLabel() != null) {
            toolbar.setTitle(destination.getLabel());
        }
        // Only this destination's own id is matched, whereas navigation-ui also checks its parent
        // graphs.
        if (configuration.topLevelDestinations.contains(destination.getId())) {
            toolbar.setNavigationIcon(null);
        } else {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            arrow.setProgress(1f);
            toolbar.setNavigationIcon(arrow);
        }
    }
}
