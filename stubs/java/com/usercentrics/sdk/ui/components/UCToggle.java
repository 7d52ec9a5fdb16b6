// Stand-in for the Usercentrics SDK's consent toggle (Usercentrics is not served by Maven Central):
// a switch that a tap on its row flips.
package com.usercentrics.sdk.ui.components;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

public class UCToggle extends SwitchCompat {
    public UCToggle(Context context) {
        super(context);
    }
}
