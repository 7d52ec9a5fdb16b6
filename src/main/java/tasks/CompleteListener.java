/*
 * Callback that receives the Task when that task completes.
 */
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
