// Stand-in for Firebase In-App Messaging (not served by Maven Central): the callbacks handed to a
// display with its message.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
