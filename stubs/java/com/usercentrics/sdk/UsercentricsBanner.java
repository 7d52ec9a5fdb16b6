// Stand-in for the Usercentrics consent SDK (not served by Maven Central): the first-layer banner.
// A dialog offers accept all and deny all; the choice is kept (Usercentrics.saveChoice) and the
// callback gets the user's response with a consent for each service.
package com.usercentrics.sdk;

import android.app.AlertDialog;
import android.content.Context;

import consent2.ConsentAction;
import kotlin.jvm.functions.Function1;

public final class UsercentricsBanner {
    public final Context context;

    public UsercentricsBanner(Context context) {
        this.context = context;
    }

    public void showFirstLayer(Function1 callback) {
        // The title and texts are fixed English here; the SDK's banner takes its wording and
        // languages from the loaded settings.
        new AlertDialog.Builder(context)
                .setTitle("Privacy settings")
                .setMessage("We use services for analytics, crash reports and ads. You can change your choice in the privacy settings.")
                .setCancelable(false)
                .setPositiveButton("Accept all", (dialog, which) -> callback.invoke(Usercentrics.saveChoice(ConsentAction.ACCEPT_ALL)))
                .setNegativeButton("Deny all", (dialog, which) -> callback.invoke(Usercentrics.saveChoice(ConsentAction.DENY_ALL)))
                .show();
    }
}
