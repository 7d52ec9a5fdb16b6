package com.usercentrics.sdk.ui.components;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the consent SDK's text view (the SDK is not served).
 */
public class UCTextView extends AppCompatTextView {
    public UCTextView(Context context) {
        super(context);
    }
}
