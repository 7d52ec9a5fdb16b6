/*
 * Kotlin no-argument function whose result depends on kind: 0 yields the NavHostFragment found
 * inside the container fragment's view binding, and any other value yields the NavController of
 * the NavHostFragment held by the fragment's navHostFragmentLazy.
 */
package app.searches.ui;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.fragments.solnoVio.SolnoVioContainerFragment;

import kotlin.jvm.functions.Function0;

import ui.binding.FragmentHostBinding2;

public final class NavHostSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SolnoVioContainerFragment fragment;

    public NavHostSupplier(SolnoVioContainerFragment _this, int handle) {
        super(0);
        this.kind = handle;
        this.fragment = _this;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The host fragment held by the container view
                FragmentHostBinding2 binding = (FragmentHostBinding2) this.fragment.binding;
                if (binding != null) {
                    // The cast throws ClassCastException if the container holds a fragment of
                    // another type.
                    return (NavHostFragment) binding.fragmentContainer.getFragment();
                }
                throw new IllegalArgumentException("Required value was null.");
            default:
                // Every kind other than 0 lands here, and the cast fails if the lazy value isn't a
                // NavHostFragment.
                return ((NavHostFragment) this.fragment.navHostFragmentLazy.getValue()).getNavController();
        }
    }
}
