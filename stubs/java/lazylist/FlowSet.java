package lazylist;

import java.util.Collection;

/**
 * Stand-in for a non-public internal of Compose: a set of registered items.
 */
public abstract class FlowSet {
    public Collection items;
}
