package com.criteo.publisher;

/**
 * Stand-in for a non-public internal of the Criteo SDK (not served) that a branch of the merged app.animation.TaskDispatcher reads: a lazily created dependency (kind 23).
 */
public abstract class DependencyProvider {
    public Factory factory;
    
    public interface Factory {
        Object create();
    }
}
