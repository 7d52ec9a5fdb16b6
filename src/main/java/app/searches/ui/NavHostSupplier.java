package app.searches.ui;

import runtime.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.fragments.solnoVio.SolnoVioContainerFragment;

import function.ProducerFunction;

import ui.binding.SolnoVioContainerBinding;

public final class NavHostSupplier extends Lambda implements ProducerFunction {
    public final int kind;
    public final SolnoVioContainerFragment fragment;

    public NavHostSupplier(SolnoVioContainerFragment _this, int handle) {
        super(0);
        this.kind = handle;
        this.fragment = _this;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                // The host fragment held by the container view
                SolnoVioContainerBinding binding = (SolnoVioContainerBinding) this.fragment.binding;
                if (binding != null) {
                    return (NavHostFragment) binding.fragmentContainer.getFragment();
                }
                throw new IllegalArgumentException("Required value was null.");
            default:
                return ((NavHostFragment) this.fragment.navHostFragmentLazy.getValue()).m0();
        }
    }
}
