/*
 * Stateless layout style with a single shared INSTANCE.
 */
package consent2;

import layout.LayoutStyle;

public final class PopupPositionStart extends LayoutStyle {
    public static final PopupPositionStart INSTANCE = new PopupPositionStart();
}
