package theme;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the text sizes.
 */
public abstract class FontSizes {
    public float buttonSize;
}
