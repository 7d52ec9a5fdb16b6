/*
 * Builds the home tab screen's binding from a LayoutInflater, offered as one shared one-argument
 * function object. invoke inflates the layout with no parent and checks that three required child
 * views exist. It wraps only the root in a StickyBarBinding, so the child views are checked but
 * not kept.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import function.UnaryFunction;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ui.binding.StickyBarBinding;

public final class HomeTabBindingFactory extends FunctionReferenceImpl implements UnaryFunction {

    public static final HomeTabBindingFactory INSTANCE = new HomeTabBindingFactory(1, StickyBarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentHomeTabBinding;", 0);

    public HomeTabBindingFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object arg) {
        LayoutInflater inflater = (LayoutInflater)arg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(2131492987, null, false);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before the child checks run.
        ConstraintLayout layout = (ConstraintLayout) view;
        // Tracks the lookup in progress. If the first two views are found and the card is missing,
        // the message names the card's resource.
        int missingId = 2131296683;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131296683) != null) {
            missingId = 2131296709;
            if ((RecyclerView) ViewBindings.findChildViewById(view, 2131296709) != null) {
                missingId = 2131297282;
                if ((CardView) ViewBindings.findChildViewById(view, 2131297282) != null) {
                    return new StickyBarBinding(layout, 0);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
