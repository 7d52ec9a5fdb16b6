/*
 * A layout node that measures its child without a bound along the scroll axis and clamps its own
 * size to the incoming constraints. The overflow is stored as the maximum scroll, and the current
 * scroll value is lowered to that maximum if it now exceeds it. The viewport length along the axis
 * is also recorded in the shared scroll state. Placement is handed to a BulkActionContinuation of
 * kind 0, which reads the scroll value while placing. The intrinsic queries forward to the child,
 * passing Integer.MAX_VALUE as the child's scroll-axis size.
 */
package app.ui.actions;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ScrollableMeasureNode extends Modifier.Node {
    /**
     * Shared scroll state: measure writes maxValue, value and viewportSize, and kind 0 placement
     * reads value.
     */
    public ScrollableState state;
    public boolean reverseLayout;
    public boolean isVertical;

    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.minIntrinsicWidth(Integer.MAX_VALUE) : measurable.minIntrinsicWidth(height);
    }

    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        ComposeCalls.checkScrollable(constraints, isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxMain = isVertical ? Integer.MAX_VALUE : ComposeCalls.maxHeight(constraints);
        // The child gets the incoming cross-axis maximum and Integer.MAX_VALUE along the scroll
        // axis, with zeros passed for the minimums, so it can be taller or wider than the
        // viewport.
        Placeable placeable = ComposeCalls.measure(measurable, ComposeCalls.copy(constraints, 0, isVertical ? ComposeCalls.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxMain, 5));
        int width = placeable.getWidth();
        int maxWidth = ComposeCalls.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.getHeight();
        int maxHeight = ComposeCalls.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The overflow on the scroll axis becomes the scroll range: a child 1500 tall in a
        // vertical node limited to 600 gives height 600 and mainDelta 900. A horizontal node uses
        // the width overflow instead.
        int mainDelta = placeable.getHeight() - height;
        int crossDelta = placeable.getWidth() - width;
        if (!isVertical) {
            mainDelta = crossDelta;
        }
        ScrollableState node = state;
        MutableIntState scrollAxis = node.maxValue;
        MutableIntState otherAxis = node.value;
        scrollAxis.setIntValue(mainDelta);
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        Function1 observer = null;
        if (snapshot != null) {
            observer = snapshot.getReadObserver();
        }
        // With the read observer detached, reading the scroll value here is not recorded by the
        // current snapshot, so the value can be clamped without that read being tracked by
        // measurement.
        Snapshot previous = Snapshot.Companion.makeCurrentNonObservable(snapshot);
        try {
            // Lowers only: a value of 1000 with a new range of 900 becomes 900, while 400 stays as
            // it is.
            if (otherAxis.getIntValue() > mainDelta) {
                otherAxis.setIntValue(mainDelta);
            }
        } finally {
            Snapshot.Companion.restoreNonObservable(snapshot, previous, observer);
        }
        ScrollableState node1 = state;
        int position = isVertical ? height : width;
        node1.viewportSize.setIntValue(position);
        // This constructor stores mainDelta as offset and the placeable as target, the values kind
        // 0 uses to clamp and place the child.
        BulkActionContinuation action = new BulkActionContinuation(this, mainDelta, placeable, 0);
        return scope.layout(width, height, MapsKt.emptyMap(), action);
    }

    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.minIntrinsicHeight(height) : measurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.maxIntrinsicWidth(Integer.MAX_VALUE) : measurable.maxIntrinsicWidth(height);
    }

    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.maxIntrinsicHeight(height) : measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }
}
