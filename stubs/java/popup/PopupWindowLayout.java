package popup;

/**
 * Stand-in for a non-public internal of Compose UI that a branch of the merged app.animation.TaskDispatcher reads: a popup's parent coordinates and measured content size (kind 18).
 */
public abstract class PopupWindowLayout {
    public androidx.compose.ui.layout.LayoutCoordinates parentCoordinates;
    public Object popupContentSize;
    
    public static androidx.compose.ui.layout.LayoutCoordinates parentCoordinatesOf(PopupWindowLayout layout) {
        return layout.parentCoordinates;
    }
}
