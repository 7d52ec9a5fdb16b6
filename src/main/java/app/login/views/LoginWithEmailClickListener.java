/*
 * Click handling for the email login screen, with two behaviours chosen by which constructor was
 * used. Action 0 reads the email and password, shifts each password character, and posts both to
 * the session authenticate endpoint for the current country. Action 1 is password reset: it
 * requires a non-empty email, marks the field with an error when the email is empty, and otherwise
 * posts it to the reset endpoint. Both actions run on the fields of the binding captured when the
 * listener was created.
 */
package app.login.views;

import app.main.CountryUtil;
import app.ui.actions.ActionContinuation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.support.ApiClient;

import kotlin.collections.MapsKt;

import com.jaldero.fragments.login.LoginWithEmailFragment;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import app.workdb.ResponseHandler;

import kotlin.jvm.internal.Intrinsics;

import strings.TextJoiner;

import kotlin.Pair;

import ui.binding.LoginWithEmailBinding;

public final class LoginWithEmailClickListener implements View.OnClickListener {
    /**
     * Captured binding; every click reads the current field text from it, not a snapshot taken
     * earlier.
     */
    public final LoginWithEmailBinding binding;
    public final int action;
    public final LoginWithEmailFragment fragment;

    /**
     * The argument order selects the action: fragment first means sign in.
     */
    public LoginWithEmailClickListener(LoginWithEmailFragment loginWithEmailFragment, LoginWithEmailBinding loginWithEmailBinding) {
        this.action = 0;
        this.fragment = loginWithEmailFragment;
        this.binding = loginWithEmailBinding;
    }

    /**
     * Binding first means password reset.
     */
    public LoginWithEmailClickListener(LoginWithEmailBinding loginWithEmailBinding, LoginWithEmailFragment loginWithEmailFragment) {
        this.action = 1;
        this.binding = loginWithEmailBinding;
        this.fragment = loginWithEmailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both locals are read before the switch so each case can use them.
        LoginWithEmailBinding loginWithEmailBinding = this.binding;
        LoginWithEmailFragment loginWithEmailFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(loginWithEmailFragment, "this$0");
                Intrinsics.checkNotNullParameter(loginWithEmailBinding, "$this_apply");
                // String.valueOf turns a null Editable into the text null rather than throwing.
                // Unlike the reset path, this one does not check for empty fields.
                String email = String.valueOf(loginWithEmailBinding.emailInput.getText());
                String password = String.valueOf(loginWithEmailBinding.passwordInput.getText());
                HashMap params = new HashMap();
                params.put("email", email);
                // the server expects every password character shifted up by one
                String shiftedPassword = "";
                // Each character goes up by one code unit. For example, ab1 becomes bc2, an empty
                // password stays empty, and the char cast wraps the largest value to zero.
                for (int i = 0; i < password.length(); i++) {
                    shiftedPassword = TextJoiner.builder(shiftedPassword).append(String.valueOf((char) (password.charAt(i) + 1))).toString();
                }
                params.put("password", shiftedPassword);
                // The country from CountryUtil is sent with each call; the response goes to an
                // I1_2 built with 16, the email and the fragment.
                ApiClient.postApi("/sessions/authenticate", CountryUtil.getCountry(), params, new I1_2(16, email, loginWithEmailFragment, false));
                return;
            default:
                Intrinsics.checkNotNullParameter(loginWithEmailBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(loginWithEmailFragment, "this$0");
                AppCompatEditText appCompatEditText = loginWithEmailBinding.emailInput;
                CharSequence text = appCompatEditText.getText();
                // The error is shown on the layout, not on the edit text.
                TextInputLayout emailLayout = loginWithEmailBinding.emailLayout;
                // A null or zero-length entry takes the else branch and no request is sent.
                if (text != null && text.length() != 0) {
                    // Clears any earlier error before the request is sent.
                    emailLayout.setError(null);
                    String resetEmail = String.valueOf(appCompatEditText.getText());
                    // The reset response is routed through ResponseHandler code 24 to this
                    // continuation, which holds the fragment and the binding.
                    ActionContinuation actionContinuation = new ActionContinuation(loginWithEmailFragment, 14, loginWithEmailBinding);
                    HashMap resetParams = MapsKt.hashMapOf(new Pair("email", resetEmail));
                    ApiClient.postApi("/password_resets", CountryUtil.getCountry(), resetParams, new ResponseHandler(24, actionContinuation));
                } else {
                    // Shows the string-resource error; no request is made.
                    emailLayout.setError(loginWithEmailFragment.getString(2131886297));
                }
                return;
        }
    }
}
