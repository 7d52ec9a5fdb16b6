/*
 * invoke inflates the favourites layout without a parent and finds the list, the empty view and
 * the toolbar by id, in that order. It wraps them with the root in a ListScreenBinding. The first
 * id not found ends the lookup with a NullPointerException naming it.
 */
package handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jaldero.R;

import function.UnaryFunction;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListScreenBinding;

/**
 * Function reference to the binding inflate method of the favourites list.
 */
public final class FavouritesBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * The shared instance passed as the inflate function; arity 1 matches its one LayoutInflater
     * argument.
     */
    public static final FavouritesBindingInflater INSTANCE = new FavouritesBindingInflater(1, ListScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentFavouritesBinding;", 0);

    public FavouritesBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        // A null inflater fails here, reported under the parameter name p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.fragment_favourites, null, false);
        // missingId always holds the id being looked up, so the error names the first absent view.
        // For example, a layout lacking favourites_empty fails naming favourites_empty, even if
        // the toolbar is missing too.
        int missingId = R.id.favourites_list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
        if (list != null) {
            missingId = R.id.favourites_empty;
            LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (empty != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, missingId);
                if (toolbar != null) {
                    return new ListScreenBinding((ConstraintLayout) view, list, empty, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
