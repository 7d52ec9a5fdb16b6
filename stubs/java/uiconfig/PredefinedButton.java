package uiconfig;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a predefined button of its UI settings.
 */
public abstract class PredefinedButton {
    public ButtonType type;
    public String label;
}
