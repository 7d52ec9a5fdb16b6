package dispatch;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its task dispatcher.
 */
public interface TaskDispatcher {
    void post(Object task);
}
