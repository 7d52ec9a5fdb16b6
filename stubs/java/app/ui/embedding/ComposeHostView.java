package app.ui.embedding;

/**
 * Stand-in for a non-public internal of Compose UI (the Android compose view): its placement scope, key handling and embedded-views handler.
 */
public abstract class ComposeHostView {
    public abstract layout.PlacingScope getPlacementScope();
    
    public abstract ViewsHandler getAndroidViewsHandler$ui_release();
    
    public abstract boolean dispatchKey(android.view.KeyEvent event);
    
    public static Object handleKeyEvent(ComposeHostView view, android.view.KeyEvent event) {
        return view.dispatchKey(event);
    }
    
    /** The view group holding embedded Android views, with the maps between layout nodes and holders. */
    public abstract static class ViewsHandler extends android.view.ViewGroup {
        public ViewsHandler(android.content.Context context) {
            super(context);
        }
    
        public abstract java.util.HashMap<node.TreeNode, interop.ViewHolder> getLayoutNodeToHolder();
    
        public abstract java.util.HashMap getHolderToLayoutNode();
    }
}
