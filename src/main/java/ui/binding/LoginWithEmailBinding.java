/*
 * Keeps the email form's views in final fields set by the constructor. The root is a ScrollView,
 * so getView hands callers a scrolling container.
 */
package ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.view.ViewProvider;

/**
 * The email login form: email (with its layout, which shows errors), password, the submit button
 * and the text that asks for a password reset.
 */
public final class LoginWithEmailBinding implements ViewProvider {
    public final ScrollView rootView;
    public final TextInputEditText emailInput;
    /**
     * The TextInputLayout around the email field; an error set on it shows under the field.
     */
    public final TextInputLayout emailLayout;
    public final MaterialButton submitButton;
    /**
     * Has no layout field of its own here, unlike the email input.
     */
    public final TextInputEditText passwordInput;
    public final TextView createAccountButton;

    public LoginWithEmailBinding(ScrollView rootView, TextInputEditText emailInput, TextInputLayout emailLayout, MaterialButton submitButton, TextInputEditText passwordInput, TextView createAccountButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.createAccountButton = createAccountButton;
    }

    @Override
    public final View getView() {
        // Returns the ScrollView rather than a ConstraintLayout, unlike the other login bindings.
        return this.rootView;
    }
}
