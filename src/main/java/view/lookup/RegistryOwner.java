/*
 * A lifecycle owner that also exposes a Registry through getRegistry.
 */
package view.lookup;

import androidx.lifecycle.LifecycleOwner;

import registry.Registry;

public interface RegistryOwner extends LifecycleOwner {
    Registry getRegistry();
}
