package buttons;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the kind of a button model.
 */
public enum ButtonKind {
    ACCEPT_ALL, DENY_ALL, OK, SAVE, MORE;
    
    public static final Object Companion = new Object();
}
