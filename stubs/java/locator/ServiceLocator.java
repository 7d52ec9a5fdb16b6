package locator;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a service locator's registered instance (kind 14).
 */
public abstract class ServiceLocator {
    public Registry registry;
    
    public static final class Registry {
        public Object instance;
    }
}
