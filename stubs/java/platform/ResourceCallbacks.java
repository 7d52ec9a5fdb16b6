package platform;

import android.content.ComponentCallbacks2;

/**
 * Stand-in for a non-public internal of Compose UI: the callbacks that clear resource caches.
 */
public abstract class ResourceCallbacks implements ComponentCallbacks2 {
}
