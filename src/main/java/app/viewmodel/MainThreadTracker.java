package app.viewmodel;

import android.os.Looper;

import errors.StringUtils;

import java.util.HashSet;
import java.util.Iterator;

import app.util4.AppUtils;

/**
 * Checks that cleanup runs on the main thread with no pending disposables left.
 */
public final class MainThreadTracker {
    public final HashSet pendingDisposables = new HashSet();

    public final void ensureMainThreadEmpty() {
        // Caches the main thread lazily on first use.
        if (AppUtils.backgroundThread == null) {
            AppUtils.backgroundThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != AppUtils.backgroundThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.pendingDisposables.iterator();
        // Any pending entry is a failure, so the set must be empty at clear time.
        if (it.hasNext()) {
            throw StringUtils.castFailure(it);
        }
    }
}
