/*
 * Singleton function object that inflates the my-searches container layout into a
 * FragmentHostBinding2 holding the root ConstraintLayout and its fragment container view. The
 * container is the only required child; if it is missing, invoke throws NullPointerException
 * naming its resource. NavHostSupplier reads the NavHostFragment from this binding type.
 */
package app.searches.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.jaldero.jaldero.R;

import androidx.viewbinding.ViewBindings;

import function.UnaryFunction;

import ui.binding.FragmentHostBinding2;

public final class SolnoVioContainerInflater extends FunctionReferenceImpl implements UnaryFunction {
    public static final SolnoVioContainerInflater INSTANCE = new SolnoVioContainerInflater(1, FragmentHostBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentSolnoVioContainerBinding;", 0);

    public SolnoVioContainerInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater p = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p, "");
        // Inflated with no parent and attachToRoot false, so the root isn't attached to any parent
        // here.
        View inflate = p.inflate(R.layout.fragment_my_searches_container, null, false);
        int i = R.id.fragment_container;
        FragmentContainerView view_fragment_container = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
        if (view_fragment_container != null) {
            return new FragmentHostBinding2((ConstraintLayout) inflate, view_fragment_container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
