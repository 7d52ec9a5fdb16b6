/*
 * Runs the follow-up for an email login or reset on the UI, chosen by an int code. Code 0 handles
 * a failed sign-in: it removes the overlay, records the failure, shows an alert and notifies
 * LogInActivityV2.current with FALSE. Code 1 handles success: it pops the email screen, records
 * success, closes the activity with the exit animation and notifies TRUE. Any other code shows a
 * long toast. All branches call requireActivity or requireContext, so the fragment must still be
 * attached when the Runnable runs.
 */
package app.login.views;

import app.ui.actions.ActionLambda;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.jaldero.fragments.login.LogInActivityV2;
import com.jaldero.fragments.login.LoginWithEmailFragment;

import androidx.fragment.app.Fragment;

import app.util5.UiUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class LoginWithEmailRunnable implements Runnable {
    public final LoginWithEmailFragment fragment;
    public final int action;

    public LoginWithEmailRunnable(LoginWithEmailFragment loginWithEmailFragment, int action) {
        this.action = action;
        this.fragment = loginWithEmailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Failed sign-in.
            case 0:
                LoginWithEmailFragment loginWithEmailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginWithEmailFragment, "this$0");
                UiUtils.Companion.removeOverlay(loginWithEmailFragment.requireActivity());
                // Here the failure is recorded before the alert is shown; the Facebook path in
                // LoginFragmentRunnable does it after.
                loginWithEmailFragment.trackLoginResult(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(loginWithEmailFragment.requireContext());
                builder.setTitle("");
                builder.setMessage(loginWithEmailFragment.getString(2131886371));
                // The button has no listener and only dismisses the dialog.
                builder.setPositiveButton(loginWithEmailFragment.getString(2131886609), (DialogInterface.OnClickListener) null);
                builder.show();
                // This hook is optional; nothing is notified when it is null.
                ActionLambda actionLambda = LogInActivityV2.current;
                if (actionLambda != null) {
                    actionLambda.invoke(Boolean.FALSE);
                    return;
                }
                return;
            // Successful sign-in.
            case 1:
                LoginWithEmailFragment loginWithEmailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(loginWithEmailFragment2, "this$0");
                UiUtils.Companion.removeOverlay(loginWithEmailFragment2.requireActivity());
                // The email screen is popped before the activity finishes.
                NavHostFragment.findNavController(loginWithEmailFragment2).popBackStack();
                loginWithEmailFragment2.trackLoginResult(true);
                loginWithEmailFragment2.requireActivity().finish();
                // Must directly follow finish so the custom exit animation replaces the default
                // one.
                loginWithEmailFragment2.requireActivity().overridePendingTransition(2130772028, 2130772025);
                ActionLambda actionLambda2 = LogInActivityV2.current;
                if (actionLambda2 != null) {
                    actionLambda2.invoke(Boolean.TRUE);
                    return;
                }
                return;
            // Any code above 1 reaches this branch; the duration 1 is Toast.LENGTH_LONG.
            default:
                Fragment baseLoginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseLoginFragment, "this$0");
                Toast.makeText(baseLoginFragment.requireContext(), baseLoginFragment.getString(2131886295), 1).show();
                return;
        }
    }
}
