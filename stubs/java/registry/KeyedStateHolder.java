package registry;

/**
 * Stand-in for a non-public internal of Compose runtime (the saveable state registry): the store of
 * its value providers.
 */
public abstract class KeyedStateHolder {
    public Object states;
}
