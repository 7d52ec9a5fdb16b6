// Stand-in for Firebase App Indexing's built action (firebase-appindexing is not served by Maven
// Central; its class is not public API): the type, the object's name and URL, and the rest of what
// its builder hands over.
package indexing;

import android.os.Bundle;

import com.google.firebase.appindexing.Action;

public final class IndexAction implements Action {
    public final String actionType;
    public final String objectName;
    public final String objectUrl;
    public final String objectSameAs;
    public final ActionMetadata metadata;
    public final String actionStatus;
    public final Bundle propertyBundle;

    public IndexAction(String actionType, String objectName, String objectUrl, String objectSameAs, ActionMetadata metadata, String actionStatus, Bundle propertyBundle) {
        this.actionType = actionType;
        this.objectName = objectName;
        this.objectUrl = objectUrl;
        this.objectSameAs = objectSameAs;
        this.metadata = metadata;
        this.actionStatus = actionStatus;
        this.propertyBundle = propertyBundle;
    }
}
