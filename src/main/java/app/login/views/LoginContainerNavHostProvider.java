/*
 * Lazy value provider for the login container fragment, with the result chosen by kind. Kind 0
 * reads the NavHostFragment out of the fragment's view binding, so it only works after the view
 * exists. Any other kind takes the fragment's lazily held first tab and returns its NavController.
 * Because the second path depends on firstTabLazy, the kind-0 provider is presumably what feeds
 * that lazy value.
 */
package app.login.views;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.fragments.login.LoginContainerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.binding.FragmentHostBinding;

public final class LoginContainerNavHostProvider extends Lambda implements Function0 {
    public final LoginContainerFragment fragment;
    /**
     * 0 returns the NavHostFragment; any other value returns its NavController.
     */
    public final int kind;

    public LoginContainerNavHostProvider(LoginContainerFragment loginContainerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = loginContainerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // binding is null before the view is created or after it is torn down.
                FragmentHostBinding fragmentHostBinding = (FragmentHostBinding) this.fragment.binding;
                if (fragmentHostBinding != null) {
                    return (NavHostFragment) fragmentHostBinding.fragmentContainer.getFragment();
                }
                // Matches Kotlin's requireNotNull message, and is thrown when this is called
                // without a live binding.
                throw new IllegalArgumentException("Required value was null.");
            default:
                // Evaluating the lazy value here can in turn run the kind-0 path.
                return ((NavHostFragment) this.fragment.firstTabLazy.getValue()).getNavController();
        }
    }
}
