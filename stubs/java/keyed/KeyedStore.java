package keyed;

/**
 * Stand-in for a non-public internal of Compose runtime: a keyed store of value providers.
 */
public interface KeyedStore {
    Object remove(Object key);
}
