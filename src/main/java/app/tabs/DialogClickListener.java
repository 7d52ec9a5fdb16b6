/*
 * Dialog click handler with two modes chosen by constructor. The Function0 constructor sets kind
 * 0, and the click just invokes the callback. The DeviceAuthDialog constructor sets kind 1, and
 * the click rebuilds that dialog's content view, then restarts login with the request the dialog
 * holds. The which argument is ignored in both modes.
 */
package app.tabs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.jaldero.activity.AdvertActivity;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds either the callback or the DeviceAuthDialog, matching kind; onClick casts according to
     * kind.
     */
    public final Object target;
    public final int kind;
    public DialogClickListener(Function0 callback) {
        this.kind = 0;
        this.target = (Lambda) callback;
    }
    public DialogClickListener(DeviceAuthDialog dialogFragment) {
        this.kind = 1;
        this.target = dialogFragment;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object t1 = target;
        switch(kind) {
            case 0:
                int defaultCode = AdvertActivity.DEFAULT_CODE;
                ((Function0) (Lambda) t1).invoke();
                return;
            default:
                DeviceAuthDialog dialogFragment = (DeviceAuthDialog) t1;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // false is passed as the isSmartLogin argument. The returned view replaces the
                // dialog's content only when getDialog() returns a dialog.
                View view = initContentView(dialogFragment, false);
                Dialog contentDialog = dialogFragment.getDialog();
                if (contentDialog != null) {
                    contentDialog.setContentView(view);
                }
                LoginClient.Request requestState = requestState(dialogFragment);
                // Login restarts only if the dialog still holds a request; with none, the rebuilt
                // content is shown without starting login.
                if (requestState != null) {
                    dialogFragment.startLogin(requestState);
                }
        }
    }

    // DeviceAuthDialog keeps these members to itself; they are read by reflection.
    private static View initContentView(DeviceAuthDialog dialogFragment, boolean isSmartLogin) {
        try {
            Method method = DeviceAuthDialog.class.getDeclaredMethod("initializeContentView", boolean.class);
            method.setAccessible(true);
            return (View) method.invoke(dialogFragment, isSmartLogin);
        } catch (ReflectiveOperationException e) {
            // A missing or changed private member surfaces as an unchecked IllegalStateException
            // wrapping the reflective failure.
            throw new IllegalStateException(e);
        }
    }

    private static LoginClient.Request requestState(DeviceAuthDialog dialogFragment) {
        try {
            Field field = DeviceAuthDialog.class.getDeclaredField("request");
            field.setAccessible(true);
            return (LoginClient.Request) field.get(dialogFragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
