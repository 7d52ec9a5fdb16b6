/*
 * Builds the login privacy dialog's view binding: invoke inflates a detached layout and checks
 * eight child views by ID in a fixed order. Two check boxes, a text view and a button are kept in
 * DialogBinding2 with the ConstraintLayout root; the LinearLayouts and the other text views only
 * have to exist. The shared id variable tracks the view being checked, so a missing one produces a
 * NullPointerException naming its resource. INSTANCE is the single shared function object.
 */
package app.login.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.DialogBinding2;

public final class LoginPrivacyBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * Shared instance; the arity and signature describe a one-argument inflate returning the
     * binding.
     */
    public static final LoginPrivacyBindingInflater INSTANCE = new LoginPrivacyBindingInflater(1, DialogBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentLoginPrivacyBinding;", 0);

    @Override // function.UnaryFunction
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // A null inflater is rejected here before any view is created.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent, so the root is returned unattached.
        View inflate = layoutInflater.inflate(2131492990, (ViewGroup) null, false);
        // Reassigned before each lookup; the first null stops the chain with the failing ID still
        // stored here.
        int id = 2131296349;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, id);
        if (checkBox != null) {
            id = 2131296350;
            // This row container only has to exist and is not kept.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = 2131296351;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    // The same button ID is also required by the create-account and email login
                    // layouts.
                    id = 2131296831;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                    if (materialButton != null) {
                        id = 2131297014;
                        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, id);
                        if (checkBox2 != null) {
                            id = 2131297015;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                id = 2131297016;
                                if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                    id = 2131297325;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                        // The arguments are in lookup order: first check box, its
                                        // text, the button, then the second check box. The root
                                        // must be a ConstraintLayout or the cast throws.
                                        return new DialogBinding2((ConstraintLayout) inflate, checkBox, textView, materialButton, checkBox2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the second LinearLayout is absent, id holds its ID and that resource
        // name is reported.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LoginPrivacyBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
