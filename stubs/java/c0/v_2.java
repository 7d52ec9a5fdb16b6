package c0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the private state of Compose's SnapshotStateObserver that its apply observer (a
 * branch of the merged SearchLambda) uses: the pending changes, the executor of the change
 * callback, and whether a drain must be scheduled.
 */
public abstract class v_2 {
    public final AtomicReference b = new AtomicReference();
    public Object a_2;
    public boolean sendNotifications;

    public static boolean a(v_2 observer) {
        return observer.sendNotifications;
    }
}
