/*
 * A Runnable that carries an int kind and an untyped target; run treats the target as the login
 * privacy fragment.
 */
package tasks;

import app.ui.actions.ActionLambda;

import com.jaldero.fragments.login.LogInActivityV2;
import com.jaldero.fragments.login.LoginPrivacyFragment;

/**
 * Deferred UI step selected by its index; kind 3 closes the login screens once the account that
 * the privacy step posted has been created.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Whatever the kind, target must be a LoginPrivacyFragment that is still attached, since
        // requireActivity throws IllegalStateException otherwise.
        LoginPrivacyFragment loginPrivacyFragment = (LoginPrivacyFragment) this.target;
        // As after a login: the login activity finishes and whoever opened it is told the user
        // is now logged in.
        loginPrivacyFragment.requireActivity().finish();
        // A static handler that may be unset; with none set, only the activity finishes.
        ActionLambda actionLambda = LogInActivityV2.current;
        if (actionLambda != null) {
            actionLambda.invoke(Boolean.TRUE);
        }
    }
}
