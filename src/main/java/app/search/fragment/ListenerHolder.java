/*
 * Keeps a reference to the RemoteSortDialogFragment that adds it to its first wheel's scroll
 * listeners.
 */
package app.search.fragment;

public final class ListenerHolder {

    public final RemoteSortDialogFragment this$0;

    public ListenerHolder(RemoteSortDialogFragment this$0) {
        this.this$0 = this$0;
    }
}
