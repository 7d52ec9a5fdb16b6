/*
 * Callback that receives the result object when a task succeeds.
 */
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
