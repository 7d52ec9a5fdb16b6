package app.link;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the service binder and its manager (kind 1).
 */
public abstract class ServiceBinder {
    public Manager manager;
    
    public abstract static class Manager {
        public Worker worker;
    
        public abstract void prepare();
    }
}
