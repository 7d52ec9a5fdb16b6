package buttons;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the factory of button models.
 */
public final class ButtonFactory {
}
