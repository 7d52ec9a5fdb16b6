/*
 * Singleton function object that inflates the recent-searches layout and returns its
 * RecentSearchesBinding. invoke inflates the layout without a parent, then looks up each required
 * child in a fixed order and fails on the first one missing. Only the list layout, recycler, clear
 * button and toolbar go into the binding; the illustration and two text views must exist but
 * aren't kept.
 */
package app.searches.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldero.jaldero.R;

import androidx.viewbinding.ViewBindings;

import function.UnaryFunction;

import ui.binding.RecentSearchesBinding;

public final class RecentSearchesInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * One shared instance refers to RecentSearchesBinding.inflate with arity 1, so callers pass a
     * LayoutInflater as the single argument.
     */
    public static final RecentSearchesInflater INSTANCE = new RecentSearchesInflater(1, RecentSearchesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentRecentSearchesBinding;", 0);

    public RecentSearchesInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater p = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p, "");
        // With no parent and attachToRoot false, inflate returns the layout's own root, which is
        // later cast to ConstraintLayout.
        View inflate = p.inflate(R.layout.fragment_recent_searches, null, false);
        // i always holds the id of the child about to be checked, so the failure message names the
        // first missing view; e.g. if the recycler is absent, i is R.id.my_search_list when the
        // lookups fall through.
        int i = R.id.infoIllustration;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.infoIllustration)) != null) {
            i = R.id.listLayout;
            ConstraintLayout view_constraint_list_layout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.listLayout);
            if (view_constraint_list_layout != null) {
                i = R.id.my_search_list;
                RecyclerView view_recycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.my_search_list);
                if (view_recycler != null) {
                    i = R.id.searchCaClearButton;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.searchCaClearButton);
                    if (button != null) {
                        i = R.id.text1;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text1)) != null) {
                            i = R.id.text3;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text3)) != null) {
                                i = R.id.toolbar;
                                Toolbar view_toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                if (view_toolbar != null) {
                                    return new RecentSearchesBinding((ConstraintLayout) inflate, view_constraint_list_layout, view_recycler, button, view_toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
