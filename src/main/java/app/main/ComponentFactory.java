package app.main;

/**
 * Provides new Cc.g_2 instances.
 */
public final class ComponentFactory implements sd.a {
    @Override
    public final Object get() {
        // Returns a new instance on every call; any caching comes from the wrapper.
        return new Cc.g_2();
    }
}
