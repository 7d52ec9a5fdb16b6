// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served by Maven Central): there
// is no push service here, so no registration token is ever issued.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** The registration token (blockingGetToken); none without a push service. */
    public String a() {
        return null;
    }
}
