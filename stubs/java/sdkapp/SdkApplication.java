package sdkapp;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the running SDK application and its logger.
 */
public abstract class SdkApplication {
    public abstract Logger logger();

    /** The SDK's logger: the warning MultiStepLambda logs on a repeated initialize. */
    public interface Logger {
        void logWarning(String message, Throwable throwable);
    }
}
