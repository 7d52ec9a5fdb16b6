package banner;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its banner controller's dispatcher.
 */
public abstract class BannerController {
    public Object dispatcher;
}
