package app.tabs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.jaldero.activity.AdvertActivity;

import auth.AuthDialog;
import auth.RequestState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;
    public DialogClickListener(Function0 callback) {
        this.kind = 0;
        this.target = (Lambda) callback;
    }
    public DialogClickListener(AuthDialog dialogFragment) {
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
                AuthDialog dialogFragment = (AuthDialog) t1;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                View view = dialogFragment.initContentView(false);
                Dialog contentDialog = dialogFragment.dialog;
                if (contentDialog != null) {
                    contentDialog.setContentView(view);
                }
                RequestState requestState = dialogFragment.requestState;
                if (requestState != null) {
                    dialogFragment.startRequest(requestState);
                }
        }
    }
}
