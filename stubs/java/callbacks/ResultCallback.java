package callbacks;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a result callback.
 */
public interface ResultCallback {
    void onResult(Object result);
}
