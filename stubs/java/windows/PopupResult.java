package windows;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Stand-in for a non-public internal of Compose UI: the empty disposal of a popup's position effect.
 */
public final class PopupResult implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
