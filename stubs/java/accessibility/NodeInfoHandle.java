package accessibility;

/**
 * Stand-in for a non-public internal of Compose UI: the accessibility node info being filled.
 */
public abstract class NodeInfoHandle {
    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat info;
}
