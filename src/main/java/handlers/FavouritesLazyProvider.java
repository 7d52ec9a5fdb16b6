/*
 * Kind 0 reads the host fragment from the live binding's container. Other kinds take the host from
 * the fragment's firstLazy and return its NavController.
 */
package handlers;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.fragments.favourites.FavouritesContainerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.binding.FragmentHostBinding2;

/**
 * Lazy supplier of the favourites container's nested navigation: kind 0 the nav host fragment,
 * any other kind its controller.
 */
public final class FavouritesLazyProvider extends Lambda implements Function0 {
    public final FavouritesContainerFragment fragment;
    public final int kind;

    public FavouritesLazyProvider(FavouritesContainerFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The binding exists only while the view is alive.
                FragmentHostBinding2 binding = (FragmentHostBinding2) this.fragment.binding;
                if (binding != null) {
                    // The container's fragment must be a NavHostFragment, or the cast throws.
                    return (NavHostFragment) binding.fragmentContainer.getFragment();
                }
                // With no binding, the caller gets this exception rather than a null host.
                throw new IllegalArgumentException("Required value was null.");
            }
            default:
                // The host comes from firstLazy's value, which must be a NavHostFragment.
                return ((NavHostFragment) this.fragment.firstLazy.getValue()).getNavController();
        }
    }
}
