// Stand-in for Firebase App Indexing (firebase-appindexing is not served by Maven Central): a user
// action on some content, as the app describes it for the index.
package com.google.firebase.appindexing;

public interface Action {
}
