/*
 * Posts the outcome of a Facebook login back to the login screen, chosen by an int code. Both
 * outcomes remove the progress overlay, record the result through trackLoginResult and tell
 * LogInActivityV2.current, if one is set. Code 0 is the failure path and shows a one-button alert.
 * Any other code is success: it closes the activity with the shared exit animation. As a Runnable
 * it is meant to be posted, and requireActivity throws if the fragment has detached by the time it
 * runs.
 */
package app.login.views;

import app.ui.actions.ActionLambda;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jaldero.fragments.login.LogInActivityV2;
import com.jaldero.fragments.login.LoginFragment;

import app.util5.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentRunnable implements Runnable {
    public final int action;
    public final LoginFragment fragment;

    public LoginFragmentRunnable(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Failure: the overlay goes first so the alert is not hidden behind it.
            case 0:
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                UiUtils.Companion.removeOverlay(loginFragment.requireActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(loginFragment.requireContext());
                builder.setTitle("");
                builder.setMessage(loginFragment.getString(2131886308));
                // A null listener means the button just dismisses the dialog.
                builder.setPositiveButton(loginFragment.getString(2131886609), (DialogInterface.OnClickListener) null);
                builder.show();
                // A static hook that may be null; when it is set, it receives the login outcome as
                // a Boolean.
                ActionLambda actionLambda = LogInActivityV2.current;
                if (actionLambda != null) {
                    actionLambda.invoke(Boolean.FALSE);
                }
                // The failure is recorded after the user has been notified.
                loginFragment.trackLoginResult(false);
                return;
            // Every code other than 0 is treated as success.
            default:
                LoginFragment loginFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
                UiUtils.Companion.removeOverlay(loginFragment2.requireActivity());
                // The success is recorded before the activity closes, while requireActivity can
                // still be used.
                loginFragment2.trackLoginResult(true);
                loginFragment2.requireActivity().finish();
                // The same animation pair the container uses for its close button, applied right
                // after finish.
                loginFragment2.requireActivity().overridePendingTransition(2130772028, 2130772025);
                ActionLambda actionLambda2 = LogInActivityV2.current;
                if (actionLambda2 != null) {
                    actionLambda2.invoke(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
