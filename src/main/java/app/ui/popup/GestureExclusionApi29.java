/*
 * Excludes the whole popup from system gestures by setting one rect on the view, from (0, 0) to
 * (width, height).
 */
package app.ui.popup;

import android.graphics.Rect;

import util.ListUtils;
import windows.PopupLayout;

public final class GestureExclusionApi29 extends GestureExclusion {
    @Override
    public final void applyExclusionRect(PopupLayout composeView, int width, int height) {
        composeView.setSystemGestureExclusionRects(ListUtils.listOf(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
