package platform;

/**
 * Stand-in for a non-public internal of Compose UI (the Android frame clock): its choreographer.
 */
public abstract class ChoreographerHolder {
    public Object choreographer;
}
