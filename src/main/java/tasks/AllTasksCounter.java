/*
 * Counts the outcomes of a fixed number of underlying tasks and settles one Task once every
 * outcome has arrived. Each listener callback takes the shared lock, increments its own counter
 * and then checks for completion. When settling, a failure outranks a cancellation, and a
 * cancellation outranks success.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksCounter implements SuccessListener, FailureListener, CancelListener {
    
    public final Object lock = new Object();
    public final int totalCount;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception exception;
    public final Task task;
    public boolean cancelled;
    
    public AllTasksCounter(final int totalCount, final Task task) {
        super();
        this.totalCount = totalCount;
        this.task = task;
    }
    
    /**
     * Callers hold lock. The check is an exact equality, so the Task is settled when the sum first
     * reaches totalCount. Example: totalCount 3 with two successes and one failure gives "1 out of
     * 3 underlying tasks failed", with the stored exception as the cause.
     */
    public final void checkCompletion() {
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.exception != null) {
                this.task.setException(new ExecutionException(this.failureCount + " out of " + this.totalCount + " underlying tasks failed", (Throwable)this.exception));
            }
            else if (this.cancelled) {
                this.task.setCanceled();
            }
            else {
                this.task.setResult(null);
            }
        }
    }
    
    public final void onCanceled() {
        final Object lock = this.lock;
        synchronized (lock) {
            ++this.cancelCount;
            this.cancelled = true;
            this.checkCompletion();
        }
    }
    
    public final void onFailure(final Exception ex) {
        final Object lock = this.lock;
        synchronized (lock) {
            ++this.failureCount;
            // Only the most recent failure is kept as the cause.
            this.exception = ex;
            this.checkCompletion();
        }
    }
    
    public final void onSuccess(final Object o) {
        final Object lock = this.lock;
        synchronized (lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }
}
