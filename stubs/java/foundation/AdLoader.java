package foundation;

/**
 * Stand-in for an unidentified library's loader: the client listeners are registered with.
 */
public abstract class AdLoader {
    public Client client;

    public interface Client {
        void unregister(AdListener listener);
    }
}
