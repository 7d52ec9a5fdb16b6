// Stand-in for the Usercentrics consent SDK (not served by Maven Central): the first-layer banner.
// No consent UI is reached here, so the callback gets no user response (null).
package com.usercentrics.sdk;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class UsercentricsBanner {
    public final Context context;

    public UsercentricsBanner(Context context) {
        this.context = context;
    }

    public void showFirstLayer(Function1 callback) {
        callback.invoke(null);
    }
}
