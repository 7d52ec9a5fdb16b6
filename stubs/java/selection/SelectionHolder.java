package selection;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in (no class of this tree builds one): a list's selected positions, the callback given a
 * checked row's screen top, and the change notification.
 */
public abstract class SelectionHolder {
    public Set selectedPositions;
    public Function1 scrollCallback;

    public abstract void notifyChanged(int position);
}
