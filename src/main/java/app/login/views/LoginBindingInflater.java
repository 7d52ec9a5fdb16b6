/*
 * Builds the login screen's view binding: invoke inflates a detached layout and checks eight child
 * views by ID in a fixed order. Only three views, two buttons and one text view, are handed to
 * LoginBinding along with the ConstraintLayout root; the others are checked for presence only. The
 * first missing view stops the chain, and its ID, held in the shared id variable, is named in a
 * NullPointerException. INSTANCE is the one reusable function object.
 */
package app.login.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.LoginBinding;

public final class LoginBindingInflater extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * Shared instance whose arity and signature describe a one-argument inflate returning the
     * binding.
     */
    public static final LoginBindingInflater INSTANCE = new LoginBindingInflater(1, LoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentLoginBinding;", 0);

    @Override // function.UnaryFunction
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // A null inflater fails here with Kotlin's parameter exception before any inflation
        // happens.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and attachToParent false, so the returned root is not yet attached anywhere.
        View inflate = layoutInflater.inflate(2131492989, (ViewGroup) null, false);
        // id is updated before each lookup so the error path always reports the view that failed.
        int id = 2131296422;
        // The LinearLayout, the first two text views and the third button are required to exist,
        // but they are not kept.
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
            id = 2131296574;
            if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = 2131296830;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (materialButton != null) {
                    id = 2131296836;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                    if (materialButton2 != null) {
                        id = 2131296837;
                        if (((MaterialButton) ViewBindings.findChildViewById(inflate, id)) != null) {
                            id = 2131297067;
                            if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                id = 2131297132;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView != null) {
                                    id = 2131297325;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                        // Casting the root to ConstraintLayout requires the
                                        // layout's top element to be one. The two buttons are
                                        // passed in lookup order, and the binding's meaning
                                        // depends on that order.
                                        return new LoginBinding((ConstraintLayout) inflate, materialButton, materialButton2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the text view checked last is found and that one is not, id
        // holds its ID and the message ends with its resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LoginBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
