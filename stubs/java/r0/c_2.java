// Stand-in for a non-public Compose internal that the merged SwitchLambda touches (no public
// counterpart): only the members that branch uses.
package r0;

import kotlin.jvm.functions.Function1;

public abstract class c_2 {
    public Function1 i;

    public abstract void g(Object event);
}
