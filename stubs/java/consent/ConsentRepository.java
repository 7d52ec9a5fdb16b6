package consent;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the consent repository's scope and logger.
 */
public abstract class ConsentRepository {
    public Scope scope;
    public Logger logger;

    public interface Scope {
        void launch(Object task);
    }

    public interface Logger {
        void error(String message, Throwable cause);
    }
}
