/*
 * Holds a ScrollView root with name, email and password inputs and a save button. All of them are
 * passed to the constructor as they are, and getView returns the ScrollView.
 */
package ui.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.view.ViewProvider;

public final class FormBinding implements ViewProvider {
  public final ScrollView rootView;

  public final TextInputEditText emailInput;

  public final MaterialButton saveButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText passwordInput;

  /**
   * No lookup or null check happens here, so the fields hold exactly what the caller supplies.
   */
  public FormBinding(ScrollView rootView, TextInputEditText emailInput,
      MaterialButton saveButton, TextInputEditText nameInput,
      TextInputEditText passwordInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
