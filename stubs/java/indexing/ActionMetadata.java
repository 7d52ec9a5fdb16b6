// Stand-in for Firebase App Indexing's action metadata (firebase-appindexing is not served by Maven
// Central; its class is not public API): the defaults an action is built with.
package indexing;

public final class ActionMetadata {
    public boolean upload = true;
}
