/*
 * Holds a dialog's root plus two views and a label. The root can be a LinearLayout or a
 * ConstraintLayout, and the variant picks which cast getView applies. inflate builds the
 * LinearLayout form with variant 1 from a fixed layout ID. The two public four-argument
 * constructors fix the variant themselves, while the five-argument one takes it from the caller.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewProvider {
    /** Layout variant this binding was created for; decides the root's layout type. */
    public final int variant;
    /**
     * Typed as ViewGroup so that both root kinds fit one field. Its real class must match the cast
     * that the variant selects in getView.
     */
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final TextView label;

    /**
     * The caller chooses the variant. The view goes into firstView and view2 into secondView, so
     * the argument order differs from the field names.
     */
    public DialogBinding(ConstraintLayout layout, View view, TextView textView, View view2, int i) {
        this.variant = i;
        this.root = layout;
        this.firstView = view;
        this.label = textView;
        this.secondView = view2;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the result is a detached root that the
     * caller must attach. Two buttons and a text view must be present, or the exception names the
     * first missing ID.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131492920, null, false);
        int i = 2131296426;
        Button firstButton = (Button) ViewBindings.findChildViewById(view, 2131296426);
        if (firstButton != null) {
            i = 2131297216;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, 2131297216);
            if (secondButton != null) {
                i = 2131297350;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297350);
                if (textView != null) {
                    // Casts the inflated root to LinearLayout, which matches the variant 1 branch
                    // of getView.
                    return new DialogBinding((LinearLayout) view, firstButton, secondButton, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    /**
     * Sets variant to 1, so getView casts the root to LinearLayout.
     */
    public DialogBinding(LinearLayout linearLayout, Button button, Button button2, TextView textView) {
        this.variant = 1;
        this.root = linearLayout;
        this.firstView = button;
        this.secondView = button2;
        this.label = textView;
    }

    @Override
    public final View getView() {
        // Variant 1 returns a LinearLayout. Every other value, including 0 and 2, casts to
        // ConstraintLayout, so any other root type throws ClassCastException there.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Sets variant 0. The second constraint layout becomes firstView and the second text view
     * becomes secondView.
     */
    public DialogBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
        this.variant = 0;
        this.root = constraintLayout;
        this.label = textView;
        this.firstView = constraintLayout2;
        this.secondView = textView2;
    }
}
