package sdkapp;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the running SDK application and its logger.
 */
public abstract class SdkApplication {
    public abstract app.logging.Logger2 logger();
}
