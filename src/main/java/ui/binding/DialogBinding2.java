/*
 * Holds references to the views of one inflated privacy-step layout in final fields set once by
 * the constructor. getView returns the root ConstraintLayout, which is what callers of
 * ViewProvider show.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.view.ViewProvider;

/**
 * The privacy step of a new account: agreeing to the privacy policy (with its linked text), the
 * newsletter choice and the button that creates the account.
 */
public final class DialogBinding2 implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final CheckBox privacyPolicyCheckbox;
    /**
     * The text beside the policy checkbox, kept apart from it so its linked text can be set on its
     * own.
     */
    public final TextView privacyText;
    public final MaterialButton button;
    /**
     * A second, independent checkbox, so the newsletter choice is read separately from the policy
     * agreement.
     */
    public final CheckBox newsletterCheckbox;

    public DialogBinding2(ConstraintLayout rootLayout, CheckBox privacyPolicyCheckbox, TextView privacyText, MaterialButton button, CheckBox newsletterCheckbox) {
        this.rootLayout = rootLayout;
        this.privacyPolicyCheckbox = privacyPolicyCheckbox;
        this.privacyText = privacyText;
        this.button = button;
        this.newsletterCheckbox = newsletterCheckbox;
    }

    @Override
    public final View getView() {
        return this.rootLayout;
    }
}
