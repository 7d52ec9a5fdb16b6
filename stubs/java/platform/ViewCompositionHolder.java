package platform;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Stand-in for a non-public internal of Compose UI: the disposal of a registration (tag 0, 1:
 * component callbacks on a context; 2: an item of a set).
 */
public final class ViewCompositionHolder implements DisposableEffectResult {
    public final Object owner;
    public final int tag;
    public final Object item;

    public ViewCompositionHolder(Object owner, int tag, Object item) {
        this.owner = owner;
        this.tag = tag;
        this.item = item;
    }

    /**
     * Does nothing here, whereas Compose UI's disposal unregisters the component callbacks.
     */
    @Override
    public void dispose() {
    }
}
