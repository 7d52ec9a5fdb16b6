/*
 * Holds a screen root with an icon, a fragment container and a material toolbar, and returns the
 * root from getView.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.view.ViewProvider;

public final class FragmentHostBinding implements ViewProvider {
    public final FragmentContainerView fragmentContainer;
    public final ImageView icon;
    public final MaterialToolbar menuToolbar;
    public final ConstraintLayout root;

    /**
     * Stores the four views as given, without null checks.
     */
    public FragmentHostBinding(ConstraintLayout root, ImageView icon, FragmentContainerView fragmentContainer, MaterialToolbar menuToolbar) {
        this.root = root;
        this.icon = icon;
        this.fragmentContainer = fragmentContainer;
        this.menuToolbar = menuToolbar;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
