/*
 * Holds the home container's views in final fields set once by the constructor; getView returns
 * the root ConstraintLayout that the screen shows.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import app.view.ViewProvider;

/**
 * Binding of the home container layout: the nested navigation host, the "my searches" / "explore"
 * tab row and the divider under it.
 */
public final class HomeContainerBinding implements ViewProvider {
    public final ConstraintLayout root;
    /**
     * A FragmentContainerView, so the screens of the nested navigation are fragments placed inside
     * it.
     */
    public final FragmentContainerView navHost;
    public final TabLayout tabLayout;
    /**
     * A plain View, not a widget, so it only draws the line under the tab row.
     */
    public final View divider;

    public HomeContainerBinding(ConstraintLayout root, FragmentContainerView navHost, TabLayout tabLayout, View divider) {
        this.root = root;
        this.navHost = navHost;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
