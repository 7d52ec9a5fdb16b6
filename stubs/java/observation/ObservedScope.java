package observation;

/**
 * Stand-in for a non-public internal of Compose's SnapshotStateObserver that a branch of the merged app.animation.TaskDispatcher reads: one observed scope, its recorded changes and its change callback (kind 19).
 */
public abstract class ObservedScope {
    public Changes changes;
    
    public abstract void onChanged(Object value);
    
    public abstract static class Changes {
        public Object[] elements;
        public long[] metadata;
    
        public abstract void clear();
    }
}
