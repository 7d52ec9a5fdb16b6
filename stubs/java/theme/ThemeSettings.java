package theme;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its banner theme's buttons and fonts.
 */
public abstract class ThemeSettings {
    public ButtonStyles buttons;
    public FontSettings fonts;
}
