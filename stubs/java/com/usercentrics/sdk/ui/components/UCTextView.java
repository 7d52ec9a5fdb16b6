package com.usercentrics.sdk.ui.components;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the consent SDK's text view (the SDK is not served).
 */
public class UCTextView extends AppCompatTextView {
    public UCTextView(Context context) {
        super(context);
    }

    /** Shows HTML text; links go to onLinkClick, which the plain text here never calls. */
    public void h(String htmlText, Boolean underlineLink, Function1 onLinkClick) {
        setText(HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
