/*
 * Default implementation that excludes no area from system gestures; subclasses override
 * applyExclusionRect.
 */
package app.ui.popup;

import windows.PopupLayout;

public class GestureExclusion {
    public void applyExclusionRect(PopupLayout composeView, int width, int height) {
    }
}
