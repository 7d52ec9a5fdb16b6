package B;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for a non-public internal of Compose foundation (the scrollable node whose semantics
 * scroll action the merged SearchLambda holds): the node's coroutine scope.
 */
public abstract class k0_2 {
    public abstract CoroutineScope d0();
}
