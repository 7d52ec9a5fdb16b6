package uiconfig;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the kind of a predefined button.
 */
public enum ButtonType {
    ACCEPT_ALL, DENY_ALL, OK, SAVE, MORE
}
