package composition;

/**
 * Stand-in for a non-public internal of the Compose runtime that a branch of the merged app.animation.TaskDispatcher reads: the recomposer's lock, state, close cause and the frame awaiter to resume (kind 5).
 */
public abstract class RecomposeScheduler {
    public final Object stateLock = new Object();
    public kotlinx.coroutines.flow.MutableStateFlow<SchedulerState> stateFlow;
    public Throwable closeCause;
    
    public abstract kotlin.coroutines.Continuation<kotlin.Unit> pendingFrameContinuation();
}
