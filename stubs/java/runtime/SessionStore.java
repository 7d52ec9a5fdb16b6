package runtime;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a non-public internal of an unidentified library: a store with its lock, subscribers
 * and state.
 */
public abstract class SessionStore {
    public final Object lock = new Object();
    public Collection subscribers;
    public final AtomicInteger state = new AtomicInteger();
}
