/*
 * Builds the view binding for the login container screen: invoke inflates a detached layout and
 * requires an image view, a FragmentContainerView and a MaterialToolbar, looked up in that order.
 * All three are kept in FragmentHostBinding together with the ConstraintLayout root. When any of
 * them is missing, the ID last stored in id is turned into a resource name for the thrown
 * NullPointerException. INSTANCE is the single function object callers share.
 */
package app.login.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.FragmentHostBinding;

public final class LoginContainerBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    public static final LoginContainerBindingInflater INSTANCE = new LoginContainerBindingInflater(1, FragmentHostBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/LoginFragmentContainerBinding;", 0);

    @Override // function.UnaryFunction
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without a parent, so the caller attaches the returned root itself.
        View inflate = layoutInflater.inflate(2131493012, (ViewGroup) null, false);
        // Each lookup first stores its ID here, so the failure path names the view that was not
        // found.
        int id = 2131296477;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = 2131297003;
            // This container later holds the nested NavHostFragment that
            // LoginContainerNavHostProvider reads back through the binding.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, id);
            if (fragmentContainerView != null) {
                id = 2131297356;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, id);
                if (materialToolbar != null) {
                    // The root must be a ConstraintLayout, or this cast throws instead of
                    // returning a binding.
                    return new FragmentHostBinding((ConstraintLayout) inflate, imageView, fragmentContainerView, materialToolbar);
                }
            }
        }
        // Runs only after a null lookup. For example, a missing toolbar leaves id at the toolbar's
        // ID.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LoginContainerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
