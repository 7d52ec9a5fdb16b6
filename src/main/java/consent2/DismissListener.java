/*
 * Adapts a DialogLazyValues to Android's dismiss callback: each dismissal runs its b(), ignoring
 * both the dialog argument and the result.
 */
package consent2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final DialogLazyValues owner;

    public DismissListener(DialogLazyValues owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.b();
    }
}
