package Wd;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines (the flow's safe collector): the
 * collector's context.
 */
public abstract class y_2 {
    public CoroutineContext e;
}
