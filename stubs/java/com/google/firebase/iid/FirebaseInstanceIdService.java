// Stand-in for Firebase Instance ID's service (not served by Maven Central): the service the system
// starts when the install's token is issued or changes; with no push service here, a test starts it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    /** The install's token was issued or changed. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
