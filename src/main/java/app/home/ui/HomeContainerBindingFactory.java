/*
 * Builds the home container screen's view binding from a LayoutInflater, offered as one shared
 * one-argument function object. invoke inflates the layout with no parent. It then looks up three
 * required child views in a fixed order and wraps them, with the root, in a HomeContainerBinding.
 * The first missing view stops the build with an exception that names its resource.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import function.UnaryFunction;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ui.binding.HomeContainerBinding;

public final class HomeContainerBindingFactory extends FunctionReferenceImpl implements UnaryFunction {


        /**
         * The shared instance used wherever a one-argument inflate function is expected; arity 1
         * matches invoke's single LayoutInflater argument.
         */
        public static final HomeContainerBindingFactory INSTANCE = new HomeContainerBindingFactory(1, HomeContainerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentHomeContainerBinding;", 0);

        public HomeContainerBindingFactory(int arity, Class<?> owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public Object invoke(Object arg) {
            LayoutInflater inflater = (LayoutInflater)arg;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            View view = inflater.inflate(2131492985, null, false);
            // missingId always holds the ID of the lookup in progress. If the nav host is found
            // but the tab layout is not, the message at the end names the tab layout's resource.
            int missingId = 2131297002;
            FragmentContainerView navHost = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131297002);
            if (navHost != null) {
                missingId = 2131297286;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131297286);
                if (tabLayout != null) {
                    missingId = 2131297287;
                    View divider = ViewBindings.findChildViewById(view, 2131297287);
                    if (divider != null) {
                        return new HomeContainerBinding((ConstraintLayout) view, navHost, tabLayout, divider);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }


}
