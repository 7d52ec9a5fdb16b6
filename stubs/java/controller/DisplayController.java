// Stand-in for the display controller inside Firebase In-App Messaging Display (not served by
// Maven Central): it holds the pending message and its callbacks; no message is ever shown here.
package controller;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class DisplayController {
    public InAppMessage pendingMessage;
    public FirebaseInAppMessagingDisplayCallbacks pendingCallbacks;
    public final Object lock = new Object();

    public void show(Activity activity) {
    }
}
