/*
 * Copies a failure callback's exception into a TaskCompletionSource; getEvreTo uses it for
 * clipboard failures.
 */
package evreto;

import tasks.OnFailureListener;
import tasks.TaskCompletionSource;

public final class FailureForwarder implements OnFailureListener {
    public final int kind;
    public final TaskCompletionSource task;

    public FailureForwarder(TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.task = source;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 0 and every other kind set the same exception, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.task.setException(exc);
                return;
            default:
                this.task.setException(exc);
                return;
        }
    }
}
