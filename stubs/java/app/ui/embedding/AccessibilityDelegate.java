package app.ui.embedding;

/**
 * Stand-in for a non-public internal of Compose UI (the compose view's accessibility delegate): what a scroll observation reports through.
 */
public abstract class AccessibilityDelegate {
    public int focusedId;
    public accessibility.NodeInfoHandle nodeInfo;
    public android.view.View view;
    public java.util.Map horizontalEvents;
    public java.util.Map verticalEvents;
    
    public abstract int virtualIdOf(int nodeId);
    
    public abstract java.util.Map currentNodes();
    
    public abstract android.graphics.Rect boundsOf(SemanticsEntry entry);
    
    public abstract void sendSubtreeChange(node.TreeNode node);
}
