package runtime;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stand-in for the private state of Compose's Recomposer that its shutdown callback uses: the lock,
 * the close cause and the state.
 */
public abstract class ShutdownHolder {
    public final Object source = new Object();
    public Throwable error;
    public MutableStateFlow event;
}
