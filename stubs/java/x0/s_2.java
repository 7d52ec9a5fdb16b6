// Stand-in for a non-public Compose internal that the merged SwitchLambda touches (no public
// counterpart): only the members that branch uses.
package x0;

import kotlinx.coroutines.CancellableContinuation;

public final class s_2 {
    public CancellableContinuation c;
}
