package services;

/**
 * Stand-in for a non-public internal of Compose UI that a branch of the merged app.animation.TaskDispatcher reads: the view its text input service is bound to (kinds 1 and 2).
 */
public abstract class ViewHost {
    public Object view;
}
