package theme;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the typeface and text sizes.
 */
public abstract class FontSettings {
    public android.graphics.Typeface typeface;
    public FontSizes sizes;
}
