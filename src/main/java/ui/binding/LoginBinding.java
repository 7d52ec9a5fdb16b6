/*
 * Keeps the login screen's views in final fields set by the constructor; getView returns the root
 * ConstraintLayout to whoever shows the screen.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.view.ViewProvider;

/**
 * The login choices: log in with email, continue with Facebook, and the text that opens the new
 * account form.
 */
public final class LoginBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final MaterialButton loginButton;
    public final MaterialButton loginWithEmailButton;
    /**
     * A TextView rather than a MaterialButton, so it acts as tappable text instead of a styled
     * button.
     */
    public final TextView privacyButton;

    public LoginBinding(ConstraintLayout rootLayout, MaterialButton loginButton, MaterialButton loginWithEmailButton, TextView privacyButton) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.loginWithEmailButton = loginWithEmailButton;
        this.privacyButton = privacyButton;
    }

    @Override
    public final View getView() {
        return this.rootLayout;
    }
}
