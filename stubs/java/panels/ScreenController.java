package panels;

/**
 * Stand-in for a non-public internal of a screen outside the build that a branch of the merged app.animation.TaskDispatcher reads: the activity a panel belongs to (kind 26).
 */
public abstract class ScreenController {
    public Object activity;
}
