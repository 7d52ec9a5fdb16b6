/*
 * Click handler for the login container, with two behaviours chosen by an int code. Code 0 sends
 * the click to the fragment's back-pressed callback, so a toolbar-style back button acts like the
 * system back. Any other code closes the hosting activity with a custom exit animation. The
 * fragment is held strongly for as long as the listener lives.
 */
package app.login.views;

import android.view.View;

import com.jaldero.fragments.login.LoginContainerFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginContainerClickListener implements View.OnClickListener {
    public final LoginContainerFragment fragment;
    /**
     * 0 means back; every other value means close.
     */
    public final int clickAction;

    public LoginContainerClickListener(LoginContainerFragment loginContainerFragment, int action) {
        this.clickAction = action;
        this.fragment = loginContainerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                LoginContainerFragment loginContainerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginContainerFragment, "this$0");
                // Uses the fragment's own back callback so this button follows the same path as
                // the system back gesture.
                loginContainerFragment.backPressedCallback.handleOnBackPressed();
                return;
            // Any code other than 0 lands here, not only 1.
            default:
                Fragment baseLoginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseLoginFragment, "this$0");
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                baseLoginFragment.requireActivity().finish();
                // Must run right after finish so the exit transition applies to this closing
                // activity.
                baseLoginFragment.requireActivity().overridePendingTransition(2130772028, 2130772025);
                return;
        }
    }
}
