package runtime;

import java.util.Set;

/**
 * Stand-in for a non-public internal of Compose runtime (a composition): what it records, the scopes
 * observing each state, and the states no longer observed.
 */
public abstract class ScrollEventImpl implements ScrollEvent {
    public Observations observations;
    public Set pendingStates;

    public abstract void record(Object event);

    public abstract static class Observations {
        public Object keys;

        public abstract void removeScope(Object value, Object scope);
    }
}
