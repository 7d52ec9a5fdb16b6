package tasks;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a task that hands a result to a callback.
 */
public final class CallbackTask {
    public final int kind;
    public final Object callback;
    
    public CallbackTask(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
