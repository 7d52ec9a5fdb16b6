/*
 * Owns one Task and lets producers complete it with a result or an exception. trySetException
 * completes the Task only if it has not completed yet. The holder constructor also hooks a relay
 * onto the Task held by another ObjectHolder.
 */
package tasks;

import com.google.android.gms.common.internal.Preconditions;

import handlers.SuccessCallback;

import listeners.CompletionRelay;

import relay.ResultRelay;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public TaskCompletionSource() {
        super();
    }

    public final void setException(Exception exception) {
        this.task.setException(exception);
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

    public final boolean trySetException(Exception exception) {
        // Null is rejected before the lock is taken.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        Task task = this.task;
        boolean success = false;
        Object lock = task.lock;
        // The check and the update happen under the task's lock, so only the first caller to find
        // the task incomplete stores its exception.
        synchronized (lock) {
            if (!task.complete) {
                success = true;
                task.complete = true;
                task.exception = exception;
            }
        }
        if (success) {
            // Listeners are flushed after the lock is released, and only by the call that
            // completed the task.
            task.listenerQueue.flush(task);
        }
        return success;
    }

    public final void trySetResult(Object result) {
        this.task.trySetResult(result);
    }

    /**
     * holder must contain a Task. Its completion runs through Callbacks.successCallback into a
     * CompletionRelay that wraps a ResultRelay referring back to this source.
     */
    public TaskCompletionSource(ObjectHolder holder) {
        ResultRelay relay = new ResultRelay(24, this);
        CompletionRelay listener = new CompletionRelay(29, relay);
        SuccessCallback executor = Callbacks.successCallback;
        ((Task) holder.obj).addOnCompleteListener(executor, listener);
    }
}
