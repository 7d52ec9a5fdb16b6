package E0;

import D0.l0_2;

/**
 * Stand-in for a non-public internal of Compose UI (the Android owner view): its snapshot observer.
 */
public abstract class y_2 {
    public abstract l0_2 getSnapshotObserver();
}
