/*
 * invoke inflates the container layout without a parent, looks up its one FragmentContainerView by
 * id and wraps it with the root in a FragmentHostBinding2. Without that view it throws instead of
 * returning a half-built binding.
 */
package handlers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.jaldero.R;

import function.UnaryFunction;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentHostBinding2;

/**
 * Function reference to the binding inflate method of the favourites container.
 */
public final class FavouritesContainerBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * The shared instance used as the inflate function, with arity 1 for its LayoutInflater
     * argument.
     */
    public static final FavouritesContainerBindingInflater INSTANCE = new FavouritesContainerBindingInflater(1, FragmentHostBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentFavouritesContainerBinding;", 0);

    public FavouritesContainerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // No parent and false for attaching, so the caller places the returned root itself.
        View view = inflater.inflate(R.layout.fragment_favourites_container, null, false);
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (container != null) {
            return new FragmentHostBinding2((ConstraintLayout) view, container);
        }
        // getResourceName puts the package, type and entry name of the id into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_container)));
    }
}
