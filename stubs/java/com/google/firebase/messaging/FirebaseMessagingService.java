// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served by Maven
// Central): the service a push message is delivered to; with no push service here, a test delivers
// its message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
