/*
 * Builds the email login screen's view binding: invoke inflates a detached layout and checks nine
 * child views by ID in a fixed order. LoginWithEmailBinding keeps the email field and its layout,
 * the button, the password field and one text view, with a ScrollView root. The password's
 * TextInputLayout, a LinearLayout and the text view checked last are required but not kept.
 * Whichever lookup fails first leaves its ID in id, and that resource name appears in the thrown
 * NullPointerException.
 */
package app.login.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.LoginWithEmailBinding;

public final class LoginWithEmailBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * Shared function object; the arity and signature describe a one-argument inflate producing
     * the binding.
     */
    public static final LoginWithEmailBindingInflater INSTANCE = new LoginWithEmailBindingInflater(1, LoginWithEmailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentLoginWithEmailBinding;", 0);

    @Override // function.UnaryFunction
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Rejects a null inflater with Kotlin's parameter exception.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached, so the caller adds the root itself.
        View inflate = layoutInflater.inflate(2131492991, (ViewGroup) null, false);
        // These email field and layout IDs are the same as in the create-account layout.
        int id = 2131296601;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, id);
        if (textInputEditText != null) {
            id = 2131296603;
            // Kept in the binding so errors can be shown on the email field; the click listener's
            // reset path relies on it.
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, id);
            if (textInputLayout != null) {
                id = 2131296680;
                // This container is required to be present but is not stored.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                    id = 2131296831;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                    if (materialButton != null) {
                        id = 2131297079;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, id);
                        if (textInputEditText2 != null) {
                            id = 2131297081;
                            if (((TextInputLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                id = 2131297138;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView != null) {
                                    id = 2131297325;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                        // The root cast needs the layout's top element to be a
                                        // ScrollView, and the arguments must stay in lookup order.
                                        return new LoginWithEmailBinding((ScrollView) inflate, textInputEditText, textInputLayout, materialButton, textInputEditText2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the forgot-style text view is missing, id holds that text view's ID when
        // this message is built.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LoginWithEmailBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
