package panels;

/**
 * Stand-in for a non-public internal of a screen outside the build that a branch of the merged app.animation.TaskDispatcher reads: a panel binding's container and whether it is hidden (kind 25).
 */
public abstract class CollapsiblePanel {
    public Binding binding;
    public boolean isHidden;
    
    public static final class Binding {
        public Object container;
    }
}
