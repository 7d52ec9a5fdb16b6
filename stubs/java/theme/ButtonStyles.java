package theme;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the style of each button kind.
 */
public abstract class ButtonStyles {
    public ButtonStyle acceptAll;
    public ButtonStyle denyAll;
    public ButtonStyle ok;
    public ButtonStyle save;
    public ButtonStyle more;
}
