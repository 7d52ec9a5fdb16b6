package app.ui.actions;

import checks.ConstraintChecks;
import collections.EmptyMaps;
import foundation.Orientation;
import function.UnaryFunction;
import layout.IntrinsicMeasurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import modifier.NodeBase;
import node.DrawModifier;
import node.IntrinsicScope;
import runtime.IntStateHolder;
import snapshots.Snapshots;
import snapshots.StateSnapshot;
import units.ConstraintUtils;

/**
 * Measures its child unbounded on the scroll axis, sizes itself within the constraints, and
 * publishes the overflow as the maximum scroll value.
 */
public final class ScrollableMeasureNode extends NodeBase implements DrawModifier {
    public ScrollableState state;
    public boolean reverseLayout;
    public boolean isVertical;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        // Along the scroll axis the child is asked with an unbounded size; the cross axis passes
        // the given size through.
        return isVertical ? measurable.minIntrinsicWidth(Integer.MAX_VALUE) : measurable.minIntrinsicWidth(height);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, IntrinsicMeasurable measurable, long constraints) {
        // Throws if the scroll axis constraint is infinite, since an unbounded scroll container
        // has no size to clip to.
        ConstraintChecks.checkScrollable(constraints, isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxMain = isVertical ? Integer.MAX_VALUE : ConstraintUtils.maxHeight(constraints);
        Placeable placeable = measurable.measure(ConstraintUtils.copy(constraints, 0, isVertical ? ConstraintUtils.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxMain, 5));
        int width = placeable.width;
        int maxWidth = ConstraintUtils.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintUtils.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Overflow on the scroll axis is how far the child exceeds the clipped size; this becomes
        // maxValue. Example: child 1500 high in a 1000 viewport gives 500.
        int mainDelta = placeable.height - height;
        int crossDelta = placeable.width - width;
        if (!isVertical) {
            mainDelta = crossDelta;
        }
        ScrollableState node = state;
        IntStateHolder scrollAxis = node.maxValue;
        IntStateHolder otherAxis = node.value;
        scrollAxis.setIntValue(mainDelta);
        StateSnapshot snapshot = Snapshots.current();
        UnaryFunction observer = null;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        }
        // The current value is read and lowered in the current snapshot context, and the previous
        // context is always restored.
        StateSnapshot previous = Snapshots.makeCurrent(snapshot);
        try {
            // Keeps the scroll value within the new maximum when the content shrinks.
            if (otherAxis.getIntValue() > mainDelta) {
                otherAxis.setIntValue(mainDelta);
            }
        } finally {
            Snapshots.restoreCurrent(snapshot, previous, observer);
        }
        ScrollableState node1 = state;
        int position = isVertical ? height : width;
        node1.viewportSize.setIntValue(position);
        // Placement gets the overflow as its clamp limit so the child is shifted by at most
        // mainDelta.
        BulkActionContinuation action = new BulkActionContinuation(this, mainDelta, placeable, 0);
        return scope.layout(width, height, EmptyMaps.INSTANCE, action);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.minIntrinsicHeight(height) : measurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.maxIntrinsicWidth(Integer.MAX_VALUE) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return isVertical ? measurable.maxIntrinsicHeight(height) : measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }
}
