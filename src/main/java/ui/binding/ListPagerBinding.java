/*
 * Binds several list and pager layouts that share one set of fields. The variant decides whether
 * getView casts the root to CoordinatorLayout, RelativeLayout, LinearLayout or ConstraintLayout.
 * bind produces the RelativeLayout form with a ViewPager as variant 1. bindList produces the
 * LinearLayout form with a TwoWayView as variant 2. Both lookups throw a NullPointerException
 * naming the first required ID that is missing.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import org.lucasr.twowayview.TwoWayView;

import app.view.ViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ListPagerBinding implements ViewProvider {
    /** Layout variant this binding was created for; decides the root's layout type. */
    public final int variant;
    public final ViewGroup root;
    public final View primaryView;
    /**
     * Typed as Object, so callers must cast it. Both bind paths store a TextView here, and in bind
     * it may be null.
     */
    public final Object label;
    public final View contentView;
    public final View secondaryView;

    /**
     * Fixes the variant at 2. The first view becomes secondaryView and the inner LinearLayout
     * becomes primaryView, which is the reverse of the parameter order.
     */
    public ListPagerBinding(LinearLayout linearLayout, View view, LinearLayout linearLayout2, TextView textView, TwoWayView twoWayView) {
        this.variant = 2;
        this.root = linearLayout;
        this.secondaryView = view;
        this.primaryView = linearLayout2;
        this.label = textView;
        this.contentView = twoWayView;
    }

    public static ListPagerBinding bind(View view) {
        int i = 2131297010;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297010);
        if (textView != null) {
            // This lookup is not null-checked and i is not updated, so a missing view leaves label
            // null instead of failing the bind.
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297130);
            i = 2131297240;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297240);
            if (textView3 != null) {
                i = 2131297482;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131297482);
                if (viewPager != null) {
                    // Uses the generic constructor with variant 1. The first text view goes to
                    // primaryView, the unchecked one to label, the third to contentView and the
                    // pager to secondaryView.
                    return new ListPagerBinding((RelativeLayout) view, textView, textView2, textView3, viewPager, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    /**
     * The parameter is the root view itself, despite its name. It must be a LinearLayout, or the
     * casts below throw ClassCastException.
     */
    public static ListPagerBinding bindList(View inflater) {
        int i = 2131296608;
        View childCardView = ViewBindings.findChildViewById(inflater,
                2131296608);
        if (childCardView != null) {
            // The cast root is passed on as primaryView, so in this form primaryView and root are
            // the same object.
            LinearLayout linearLayout = (LinearLayout) inflater;
            i = 2131296652;
            TextView date = (TextView) ViewBindings.findChildViewById(inflater, 2131296652);

            if (date != null) {

                i = 2131296727;
                TwoWayView time = (TwoWayView) ViewBindings.findChildViewById(inflater, 2131296727);
                if (time != null) {
                    // The date text view ends up as label and the TwoWayView as contentView.
                    return new ListPagerBinding((LinearLayout) inflater, childCardView,
                            linearLayout, date, time);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + inflater.getResources().getResourceName(i));
    }

    /**
     * Generic form: every field is taken straight from the arguments, including the variant.
     */
    public ListPagerBinding(ViewGroup viewGroup, View view, Object obj, View view2, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.primaryView = view;
        this.label = obj;
        this.contentView = view2;
        this.secondaryView = view3;
    }

    @Override
    public final View getView() {
        // Example: bind gives variant 1, so the RelativeLayout cast matches the root bind used.
        // Variant 0 expects a CoordinatorLayout, and any value above 2 falls to the
        // ConstraintLayout cast.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.root;
            case 1:
                return (RelativeLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
