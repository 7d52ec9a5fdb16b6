/*
 * Focus-change listener whose target type is chosen by kind. For kind 0, when a SearchDialog view
 * gains focus, the window's soft input mode becomes 16 (SOFT_INPUT_ADJUST_RESIZE), so the window
 * resizes for the keyboard. For kind 1, a ToggleField reapplies its current state on any focus
 * change. Otherwise an ExpandableField records the new focus and refreshes.
 */
package app.filter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.form.ExpandableField;
import app.form.ToggleField;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public ViewFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                Dialog searchDialog = (SearchDialog) target;
                Intrinsics.checkNotNullParameter(searchDialog, "this$0");
                if (hasFocus) {
                    Window window = searchDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setSoftInputMode(16);
                    return;
                }
                return;
            case 1:
                ToggleField toggleField = (ToggleField) target;
                toggleField.applyState(toggleField.currentState());
                return;
            default:
                final ExpandableField expandableField = (ExpandableField) target;
                expandableField.focused = hasFocus;
                expandableField.refresh();
                // Losing focus also collapses the field and resets userExpanded.
                if (!hasFocus) {
                    expandableField.setExpanded(false);
                    expandableField.userExpanded = false;
                    return;
                }
                return;
        }
    }
}
