package tasks;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: an action performed later (kinds 11 and 12).
 */
public interface PendingAction {
    void perform();
}
