// Stand-in for Firebase Cloud Messaging's message (firebase-messaging is not served by Maven
// Central): a push message, of which the app reads nothing.
package com.google.firebase.messaging;

public class RemoteMessage {
}
