/*
 * Runs on the delete-account screen, with kind choosing the message. Kind 0 shows one long toast,
 * closes the screen and sets FavouriteCars.syncPending. Any other kind only shows a long toast
 * with another message.
 */
package app.tabs;

import android.content.Context;
import android.widget.Toast;

import com.jaldero.activity.DeleteAccountActivity;

import app.main.FavouriteCars;
import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final DeleteAccountActivity activity;

    public ToastRunnable(DeleteAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DeleteAccountActivity deleteAccountActivity = this.activity;
                Intrinsics.checkNotNullParameter(deleteAccountActivity, "this$0");
                Toast.makeText(deleteAccountActivity, deleteAccountActivity.getString(2131886108), 1).show();
                deleteAccountActivity.finish();
                // The flag is a static on FavouriteCars, so it stays set after this activity
                // finishes.
                FavouriteCars.syncPending = true;
                return;
            }
            default: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Toast.makeText(context, context.getString(2131886109), 1).show();
                return;
            }
        }
    }
}
