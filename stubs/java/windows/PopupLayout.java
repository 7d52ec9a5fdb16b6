package windows;

import androidx.compose.ui.window.PopupPositionProvider;

/**
 * Stand-in for a non-public internal of Compose UI (a popup's window layout): its position provider
 * and position update.
 */
public abstract class PopupLayout {
    public abstract void setPositionProvider(PopupPositionProvider provider);

    public abstract void updatePosition();
}
