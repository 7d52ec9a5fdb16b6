package platform;

import android.content.ComponentCallbacks2;

/**
 * Stand-in for a non-public internal of Compose UI: the callbacks that follow configuration changes.
 */
public abstract class ConfigurationCallbacks implements ComponentCallbacks2 {
}
