/*
 * Binds a constraint layout that must contain five child views, looked up by resource ID. If any
 * of them is absent, binding fails with a NullPointerException that names the first missing ID.
 * The instance made by bind always carries variant 0, and getView returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import androidx.viewbinding.ViewBindings;

public final class CellGridBinding implements ViewProvider {
    public final View item1;
    public final View item2;
    public final View item3;
    public final View item4;
    public final ConstraintLayout root;
    public final View item5;
    /** Layout variant this binding was created for. */
    public final int variant;

    public CellGridBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, View view5, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.item1 = view;
        this.item2 = view2;
        this.item3 = view3;
        this.item4 = view4;
        this.item5 = view5;
    }

    /**
     * Looks up the five IDs in a fixed order. i is set to each ID before its lookup, so the throw
     * below names the one that came back null. For example, if the first three are found and the
     * fourth is not, i holds 2131296379 when the exception is built.
     */
    public static CellGridBinding bind(View view) {
        View view4;
        int i = 2131296376;
        View view2 = ViewBindings.findChildViewById(view, 2131296376);
        if (view2 != null) {
            i = 2131296377;
            View view3 = ViewBindings.findChildViewById(view, 2131296377);
            if (view3 != null) {
                i = 2131296378;
                View view6 = ViewBindings.findChildViewById(view, 2131296378);
                if (view6 != null) {
                    i = 2131296379;
                    View view5 = ViewBindings.findChildViewById(view, 2131296379);
                    if (view5 != null) {
                        i = 2131296380;
                        view4 = ViewBindings.findChildViewById(view, 2131296380);
                        if (view4 != null) {
                            // The third, fourth and fifth results go into item3, item4 and item5
                            // whatever their local names. The root is cast to ConstraintLayout,
                            // which throws ClassCastException for any other view type.
                            return new CellGridBinding((ConstraintLayout) view,
                                    view2, view3, view6, view5, view4, 0);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @Override
    public final View getView() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
