/*
 * Callback run when a watched task is cancelled, with no arguments.
 */
package tasks;

public interface CancelListener {
    void onCanceled();
}
