/*
 * Stateless layout style exposed as one shared INSTANCE.
 */
package consent2;

import layout.LayoutStyle;

public final class PopupPositionEnd extends LayoutStyle {
    public static final PopupPositionEnd INSTANCE = new PopupPositionEnd();
}
