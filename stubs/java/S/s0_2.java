package S;

import androidx.collection.MutableScatterSet;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stand-in for the private state of Compose's Recomposer that its snapshot apply observer (a
 * branch of the merged SearchLambda) uses: the lock, the state, the pending invalidations and the
 * work continuation the new state derives.
 */
public abstract class s0_2 {
    public final Object b = new Object();
    public MutableStateFlow r;
    public MutableScatterSet g;

    public abstract CancellableContinuation x();
}
