/*
 * Wraps Pool so that acquire and release each run while holding one shared lock object, which
 * serializes concurrent access to the underlying pool; the pool's capacity goes straight to the
 * Pool constructor.
 */
package pool;

import kotlin.jvm.internal.Intrinsics;

import pools.Pool;

public final class SynchronizedPool extends Pool {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public final Object acquire() {
        Object objAcquire;
        synchronized (this.lock) {
            objAcquire = super.acquire();
        }
        return objAcquire;
    }

    @Override
    public final boolean release(Object obj) {
        boolean zRelease;
        // A null instance fails here, before the lock is taken, so the pool is never touched.
        Intrinsics.checkNotNullParameter(obj, "instance");
        synchronized (this.lock) {
            zRelease = super.release(obj);
        }
        return zRelease;
    }
}
