package platform;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for a non-public internal of Compose UI (the view tree owners of an Android compose
 * view): its lifecycle owner.
 */
public abstract class ViewLifecycleObserver {
    public LifecycleOwner owner;
}
