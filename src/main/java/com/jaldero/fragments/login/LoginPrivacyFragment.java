/*
 * Shows the privacy consent step. It reads username, email and password from the fragment
 * arguments and hands them, together with the binding, to the confirm button's
 * ButtonActionListener. It then builds the agreement text with the lowercased link text inserted,
 * and makes that substring a clickable PrivacyPolicyLinkSpan.
 */
package com.jaldero.fragments.login;

import app.login.views.LoginPrivacyBindingInflater;
import app.login.views.PrivacyPolicyLinkSpan;

import function.UnaryFunction;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import app.tabs.ButtonActionListener;

import ui.binding.DialogBinding2;

import app.search.fragment.BaseFragment;

public final class LoginPrivacyFragment extends BaseFragment<DialogBinding2> {

    public final LoginPrivacyBindingInflater bindingInflater;

    public LoginPrivacyFragment() {
        LoginPrivacyBindingInflater bindingFactory = LoginPrivacyBindingInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Each value is null when there are no arguments or the key is absent. The listener
        // receives those nulls unchanged.
        String string = arguments != null ? arguments.getString("username") : null;
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString("email") : null;
        Bundle arguments3 = getArguments();
        String string3 = arguments3 != null ? arguments3.getString("password") : null;
        DialogBinding2 dialogBinding2 = (DialogBinding2) this.binding;
        if (dialogBinding2 != null) {
            dialogBinding2.button.setOnClickListener(new ButtonActionListener(this, string, string2, string3, dialogBinding2, 3));
            TextView textView = dialogBinding2.privacyText;
            // Privacy policy link text
            String string4 = getString(2131886624);
            // Locale.ROOT makes the lowercasing identical whatever the device locale is.
            Locale locale = Locale.ROOT;
            String lowerCase = string4.toLowerCase(locale);
            // Agreement text with the link text inserted
            String string5 = getResources().getString(2131886625, lowerCase);
            SpannableString spannableString = new SpannableString(string5);
            PrivacyPolicyLinkSpan linkSpan = new PrivacyPolicyLinkSpan(this);
            // This is a case-sensitive search from index 0 for the same string that was inserted.
            // For example, link text found at 14 with length 14 gets a span from 14 to 28.
            int linkStart = StringsKt.indexOf(string5, lowerCase, 0, false);
            // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // taken into the link.
            spannableString.setSpan(linkSpan, linkStart, lowerCase.length() + linkStart, 33);
            textView.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass taps to the span, so the link
            // would not react.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
