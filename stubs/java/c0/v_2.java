package c0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the private state of Compose's SnapshotStateObserver that its apply observer (a
 * branch of the merged SearchLambda) uses: the pending changes, the executor of the change
 * callback, and whether a drain must be scheduled; and, for the drain (TaskDispatcher kind 19), the
 * observed scopes, the draining flag and whether changes are still pending.
 */
public abstract class v_2 {
    public final AtomicReference b = new AtomicReference();
    public Object a_2;
    public boolean sendNotifications;
    public final Scopes scopes = new Scopes();
    public boolean isDraining;

    public static boolean a(v_2 observer) {
        return observer.sendNotifications;
    }

    /** Takes the pending changes; true when there were any, so the drain runs again. */
    public static boolean hasPendingChanges(v_2 observer) {
        return observer.b.getAndSet(null) != null;
    }

    public static final class Scopes {
        public int size;
        public Object[] content = new Object[0];
    }
}
