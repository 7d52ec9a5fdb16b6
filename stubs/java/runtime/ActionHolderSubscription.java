package runtime;

/**
 * Stand-in for a non-public internal of an unidentified library: one subscription of a store.
 */
public abstract class ActionHolderSubscription {
}
