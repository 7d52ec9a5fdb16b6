/*
 * Completes a TaskCompletionSource from either a finished Task or a bare failure callback, so the
 * source's task ends with the same result or exception.
 */
package evreto;

import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class CompletionListener implements OnCompleteListener, OnFailureListener {
    /**
     * The completion source that both callbacks settle; each listener instance settles only this
     * one source.
     */
    public final TaskCompletionSource task;

    public CompletionListener(TaskCompletionSource source) {
        this.task = source;
    }

    public CompletionListener(TaskCompletionSource source, String url) {
        this.task = source;
    }

    @Override
    public void onComplete(Task completedTask) {
        // A successful call passes its result to the completion source; a failed call passes
        // its exception.
        if (completedTask.isSuccessful()) {
            this.task.setResult(completedTask.getResult());
            return;
        }
        this.task.setException(completedTask.getException());
    }

    @Override
    public void onFailure(Exception exc) {
        // A failure reported directly, without a Task, is forwarded to the source unchanged.
        this.task.setException(exc);
    }
}
