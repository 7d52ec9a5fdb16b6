/*
 * Holds a constraint layout root and its button, and hands the root back through getView.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

public final class ButtonPanelBinding implements ViewProvider {
    /** Layout variant this binding was created for. */
    public final int variant;
    public final Button button;
    public final ConstraintLayout root;

    public ButtonPanelBinding(ConstraintLayout layout, Button button, int i) {
        this.variant = i;
        this.root = layout;
        this.button = button;
    }

    @Override
    public final View getView() {
        // Both branches return the root, so the variant value is only recorded and never changes
        // which view is returned.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
