/*
 * Inflates a layout, checks that five child views exist, and wraps the root and its two text views
 * in a TitleValueBinding. The shared INSTANCE acts as a one-argument function, so callers pass
 * only the LayoutInflater. If any required child is absent, inflation stops with a
 * NullPointerException that names the missing ID.
 */
package app.search.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import function.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ui.binding.TitleValueBinding;

public final class CountryPickBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * These arguments go straight to FunctionReferenceImpl and only describe the reference (arity
     * 1, owner class, name and signature); invoke never reads them.
     */
    public static final CountryPickBindingInflater INSTANCE = new CountryPickBindingInflater(1, TitleValueBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentCountryPickBinding;", 0);

    @Override
    public final Object invoke(Object p1) {
        LayoutInflater p0 = (LayoutInflater) p1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The layout is inflated with no parent and is not attached, so the caller must place the
        // returned root view itself.
        View inflate = p0.inflate(2131492980, null, false);
        // i always holds the ID being checked, so when a lookup returns null, control drops to the
        // throw with that ID still set.
        int i = 2131296492;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296492);
        if (textView != null) {
            i = 2131296493;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296493);
            if (textView2 != null) {
                i = 2131296519;
                // The linear layout, recycler and card are only checked for presence; none of them
                // is kept in the returned binding.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296519)) != null) {
                    i = 2131297127;
                    if (((RecyclerView) ViewBindings.findChildViewById(inflate, 2131297127)) != null) {
                        i = 2131297128;
                        if (((CardView) ViewBindings.findChildViewById(inflate, 2131297128)) != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException.
                            return new TitleValueBinding((ConstraintLayout) inflate, textView, textView2);
                        }
                    }
                }
            }
        }
        // This line runs only after some lookup returned null; the resource name of i turns the
        // numeric ID into a readable name for the error message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CountryPickBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
