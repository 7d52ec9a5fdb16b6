package platform;

import java.util.List;

/**
 * Stand-in for a non-public internal of Compose runtime (a frame clock): its lock and waiting
 * frame callbacks.
 */
public abstract class FrameHolder {
    public final Object lock = new Object();
    public List callbacks;
}
