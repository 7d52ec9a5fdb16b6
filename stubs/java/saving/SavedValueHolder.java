package saving;

/**
 * Stand-in for a non-public internal of the Compose runtime saveable that a branch of the merged app.animation.TaskDispatcher reads: the saver and the value a saveable holder saves (kind 17).
 */
public abstract class SavedValueHolder {
    public Saver saver;
    public Object value;
    
    public interface Saver {
        Object save(Object scope, Object value);
    }
}
