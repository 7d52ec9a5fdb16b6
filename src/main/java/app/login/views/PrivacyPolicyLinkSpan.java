/*
 * A clickable text span whose click behaviour depends on which constructor built it. The fragment
 * constructor sets kind 0, and clicking starts PrivacyPolicyActivity from that fragment's
 * activity. The PolicyTarget constructor sets kind 1, and clicking takes no further action beyond
 * touching the target. target is typed Object and cast back by kind, so the two must always be set
 * together.
 */
package app.login.views;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaldero.activity.PrivacyPolicyActivity;
import com.jaldero.fragments.login.LoginPrivacyFragment;

import policy.PolicyTarget;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyLinkSpan extends ClickableSpan {
    /**
     * Holds either a LoginPrivacyFragment (kind 0) or a PolicyTarget (kind 1); the kind decides
     * the cast in onClick.
     */
    public final Object target;
    public final int kind;

    /**
     * Kind 1 links carry a PolicyTarget; only the type of the argument distinguishes the two
     * constructors.
     */
    public PrivacyPolicyLinkSpan(PolicyTarget policyTarget) {
        this.kind = 1;
        this.target = policyTarget;
    }

    public PrivacyPolicyLinkSpan(LoginPrivacyFragment loginPrivacyFragment) {
        this.kind = 0;
        this.target = loginPrivacyFragment;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The widget parameter is checked for null only on this path.
                Intrinsics.checkNotNullParameter(view, "widget");
                LoginPrivacyFragment loginPrivacyFragment = (LoginPrivacyFragment) this.target;
                // The intent uses the fragment's context, and the activity is started from
                // requireActivity, so the fragment must be attached when clicked.
                Intent intent = new Intent(loginPrivacyFragment.requireContext(), PrivacyPolicyActivity.class);
                loginPrivacyFragment.requireActivity().startActivity(intent);
                return;
            // Kind 1 opens nothing on click.
            default:
                ((PolicyTarget) this.target).getClass();
                return;
        }
    }
}
