/*
 * Supplies one of three objects from a HomeContainerFragment, chosen by kind and worked out again
 * on each invoke. The nav host fragment is read from the fragment's binding. The controller is
 * reached through the fragment's navHostFragment holder.
 */
package app.home.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.fragments.home.HomeContainerFragment;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.binding.HomeContainerBinding;

public final class HomeLazyProvider extends Lambda implements Function0 {
    public final HomeContainerFragment fragment;
    // 0: app bar, 1: nav host fragment, otherwise: the nav host's controller
    public final int kind;
    public HomeLazyProvider(HomeContainerFragment fragment, int kind) {

        // The arity 0 matches Function0.
        super(0);
        HomeContainerFragment _fragment = fragment;
        this.kind = kind;


        this.fragment = _fragment;
    }

    @Override
    public java.lang.Object invoke() {

        switch (kind) {
            case(0): {
                return (AppBarLayout) (fragment.requireView().findViewById(2131296363));
            }
            case(1): {
                // A null binding fails with IllegalArgumentException; null is never returned.
                HomeContainerBinding binding = (HomeContainerBinding) fragment.binding;
                if (binding != null) {
                    return (NavHostFragment) binding.navHost.getFragment();
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
            default: {
                // Reads the nav host through the navHostFragment holder rather than the binding,
                // then asks it for its controller.
                return ((NavHostFragment) fragment.navHostFragment.getValue()).getNavController();
            }
        }
    }
}
