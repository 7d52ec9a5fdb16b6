/*
 * Builds the create-account form's view binding from a LayoutInflater. invoke inflates one layout
 * with no parent, then looks up each required child by ID in a fixed order. All lookups must
 * succeed, but only the five views the binding keeps are passed to FormBinding; the rest are
 * checked only to confirm they exist. The single id variable always holds the ID currently being
 * checked, so a failed lookup produces an error naming exactly that view. INSTANCE is the one
 * shared function object handed to callers.
 */
package app.login.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.FormBinding;

public final class CreateAccountBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * The single shared instance. The arity 1 and the signature string describe a one-argument
     * inflate function returning the binding, and they are forwarded unchanged to
     * FunctionReferenceImpl.
     */
    public static final CreateAccountBindingInflater INSTANCE = new CreateAccountBindingInflater(1, FormBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentCreateAccountBinding;", 0);

    @Override // function.UnaryFunction
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Fails at once with Kotlin's null-parameter exception if null is passed instead of an
        // inflater.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and attachToParent false, so the root comes back detached and
        // the caller decides where it goes.
        View inflate = layoutInflater.inflate(2131492981, (ViewGroup) null, false);
        // id is reassigned before every lookup. The nested checks stop at the first null, which
        // leaves that view's ID here for the error at the end.
        int id = 2131296601;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, id);
        if (textInputEditText != null) {
            id = 2131296603;
            // This layout view only has to be present; it is not stored in the binding.
            if (((TextInputLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = 2131296831;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (materialButton != null) {
                    id = 2131297079;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, id);
                    if (textInputEditText2 != null) {
                        id = 2131297081;
                        if (((TextInputLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                            id = 2131297352;
                            if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                id = 2131297467;
                                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                    id = 2131297470;
                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, id);
                                    if (textInputEditText3 != null) {
                                        // The root is cast to ScrollView, so the layout's top
                                        // element must be one. Otherwise a ClassCastException is
                                        // thrown rather than the missing-view error.
                                        return new FormBinding((ScrollView) inflate, textInputEditText, materialButton, textInputEditText2, textInputEditText3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the first edit text is found
        // but the TextInputLayout after it is not, id still holds that layout's ID, and its
        // resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the reflective description to FunctionReferenceImpl; in the shown code only
     * INSTANCE is built this way.
     */
    public CreateAccountBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
