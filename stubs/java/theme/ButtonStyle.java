package theme;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a button's colours and corner radius.
 */
public abstract class ButtonStyle {
    public Integer backgroundColor;
    public int textColor;
    public Integer cornerRadius;
}
