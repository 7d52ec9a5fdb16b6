/*
 * When cleared, checks that the call runs on the main thread and that no disposables are still
 * pending, and throws IllegalStateException if either check fails.
 */
package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadTracker {
    /**
     * Static, so the main thread is looked up once and shared by every tracker.
     */
    public static Thread backgroundThread;
    public final HashSet pendingDisposables = new HashSet();

    public final void ensureMainThreadEmpty() {
        if (backgroundThread == null) {
            backgroundThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != backgroundThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.pendingDisposables.iterator();
        if (it.hasNext()) {
            throw new IllegalStateException("Pending disposable left at clear: " + it.next());
        }
    }
}
