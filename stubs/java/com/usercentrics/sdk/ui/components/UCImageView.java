// Stand-in for Usercentrics' image view (the SDK is not served): an ImageView with the job that
// loads its image (f), which a dismissed layer cancels.
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.widget.ImageView;

import kotlinx.coroutines.Job;

public class UCImageView extends ImageView {
    public Job f;

    public UCImageView(Context context) {
        super(context);
    }
}
