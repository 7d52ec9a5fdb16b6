package consent;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the consent repository's scope.
 */
public abstract class ConsentRepository {
    public Scope scope;
    
    public interface Scope {
        void launch(Object task);
    }
}
