// Stand-in for Firebase Instance ID (firebase-iid / firebase-messaging are not served by Maven
// Central): there is no push service here, so the stand-in issues this install's token itself, a
// random one, the same for the life of the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * Made anew in each process, whereas the service's token stays the same across restarts until
     * it is deleted or refreshed.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The registration token of this install. */
    public String getToken() {
        return token;
    }
}
