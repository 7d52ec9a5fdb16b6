/*
 * Dismisses the dialog it holds when the view it is set on is clicked.
 */
package app.main;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that dismisses an AlertDialog; {@code mode} tells its uses apart.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every mode, 0 or any other, ends in dismiss(), so mode does not change behavior.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
