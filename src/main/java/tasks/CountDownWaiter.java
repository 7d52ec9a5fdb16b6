/*
 * Releases threads waiting on a CountDownLatch when a task succeeds, fails, is cancelled or
 * completes. Every callback counts the same latch down by one.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

public final class CountDownWaiter implements SuccessListener, FailureListener, CancelListener, CompleteListener {
    
    public final CountDownLatch _latch;

    public CountDownWaiter(final CountDownLatch latch) {
        _latch = latch;
    }
    
    /**
     * The default latch has a count of one, so the first callback releases all waiters and later
     * callbacks change nothing.
     */
    public CountDownWaiter() {
        super();
        CountDownLatch latch = new CountDownLatch(1);
        _latch = latch;
    }
    
    public void onCanceled() {
        this._latch.countDown();
    }
    
    public void onComplete(final Task task) {
        this._latch.countDown();
    }
    
    public void onFailure(final Exception exception) {
        this._latch.countDown();
    }
    
    public void onSuccess(final Object result) {
        this._latch.countDown();
    }
}
