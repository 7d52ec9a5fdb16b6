/*
 * Vertical placement choices: anchored at the bottom, or centered.
 */
package consent2;

public enum VerticalPosition {
    BOTTOM,
    CENTER
}
