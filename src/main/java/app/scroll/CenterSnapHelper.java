/*
 * Keeps the child of a RecyclerView that lies nearest the middle centered along its scroll axis.
 * attachToRecyclerView hooks scrollListener and this object into the view, then calls
 * snapToTargetExistingView. That method asks findSnapView for the nearest child, turns it into an
 * x/y offset through calculateDistanceToFinalSnap, and passes any non-zero offset to
 * recyclerView.i0. Measurements come from LayoutAxisHelper objects cached in verticalHelper and
 * horizontalHelper.
 */
package app.scroll;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import layout.OrientationHelper;

public class CenterSnapHelper extends SnapHelperBase {

    // Orientation helpers are lazily created per LayoutManager.
    public LayoutAxisHelper verticalHelper;
    public LayoutAxisHelper horizontalHelper;

    public RecyclerView recyclerView;
    /**
     * Built once with a reference back to this helper, so the same instance can be taken off the
     * old view and added to the new one.
     */
    public final FlingListener scrollListener = new FlingListener(this);

    /**
     * Calculates the vector required to move the given target view to the center.
     *
     * @param layoutManager The {@link androidx.recyclerview.widget.a} for which the distance has to be calculated.
     * @param targetView    The child view which has to be moved to the center.
     * @return The vector in horizontal and vertical direction to move the target view to the center
     * from its current position.
     */
    public final int[] calculateDistanceToFinalSnap(@NonNull androidx.recyclerview.widget.a layoutManager, @NonNull View targetView) {
        // Index 0 holds the horizontal offset and index 1 the vertical one. An axis whose check is
        // false (o() for index 0, p() for index 1) stays 0, so a one-axis list yields something
        // like {0, 40}.
        int[] out = new int[2];
        if (layoutManager.o()) {
            out[0] = distanceToCenter(targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.p()) {
            out[1] = distanceToCenter(targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }


    /**
     * Finds the child view closest to the center, checking the vertical axis first.
     *
     * @param layoutManager The {@link androidx.recyclerview.widget.a} which is used by
     *                      the {@link RecyclerView}.
     * @return The view closest to the center, or null if there is none.
     */
    public View findSnapView(androidx.recyclerview.widget.a layoutManager) {
        // The vertical check runs first, so when both p() and o() are true only the vertical axis
        // picks the view. When neither is true, null comes back and the snap is skipped.
        if (layoutManager.p()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.o()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Return the distance required from current scrolled position to the target
     * view, so that the target view is centered within the {@link RecyclerView}
     *
     * @param targetView   The view which has to be snapped to center of the {@link RecyclerView}
     * @param helper       The {@link OrientationHelper} that is created from the LayoutManager
     * @return The distance required to be scrolled along the helper's axis.
     */
    public static int distanceToCenter(@NonNull View targetView, OrientationHelper helper) {
        final int childStart = helper.getDecoratedStart(targetView);
        // Worked example: a child starting at 100 and 200 wide has its center at 200. With start
        // padding 0 and 300 of usable space the parent center is 150, so the result is 50. A
        // positive value means the child center lies past the parent center.
        int dist = helper.getDecoratedMeasurement(targetView) / 2 + childStart;
        int parentCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return (dist - parentCenter);
    }

    /**
     * Returns the child which is closest to the center of the attached {@link RecyclerView}.
     *
     * @param layoutManager  The {@link androidx.recyclerview.widget.a} attached to the {@link RecyclerView}.
     * @param helper       The relevant {@link OrientationHelper} for the attached {@link androidx.recyclerview.widget.a}.
     *
     * @return The child which is closest to the center of the {@link RecyclerView}. null if the
     * RecyclerView is empty.
     */
    public static View findCenterView(androidx.recyclerview.widget.a layoutManager, OrientationHelper helper) {
        // An empty layout yields null, which snapToTargetExistingView treats as nothing to snap.
        int childCount = layoutManager.G();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;

        center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.F(i);
            int childStart = helper.getDecoratedStart(child);
            int childCenter = childStart + helper.getDecoratedMeasurement(child) / 2;
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                // The strict comparison keeps the earlier child on a tie, so of two children
                // equally far from the center the one at the lower index wins.
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final void attachToRecyclerView(@Nullable RecyclerView recyclerView) {

        // Re-attaching the same view, including null to null, returns at once, so listeners are
        // never registered twice on one view.
        if (this.recyclerView == recyclerView) {
            return; // nothing to do
        }

        ArrayList mScrollListeners = null;
        // The old view is released first: the scroll listener is removed from its J0 list when
        // that list exists, and its fling listener is cleared.
        if (this.recyclerView != null) {
            mScrollListeners = this.recyclerView.J0;
            if (mScrollListeners != null) {
                mScrollListeners.remove(scrollListener);
            }
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            // A second fling listener is refused with IllegalStateException. By then the field
            // already points at the new view and the old view has been released.
            if (this.recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            this.recyclerView.j(scrollListener);
            this.recyclerView.setOnFlingListener(this);
            // The Scroller is created but not kept
            new Scroller(this.recyclerView.getContext(),
                    new DecelerateInterpolator());
            // Centers the child already nearest the middle as soon as the view is attached.
            snapToTargetExistingView();
        }
    }

    /**
     * Return the {@link OrientationHelper} along the horizontal axis. It will be used to calculate
     * the scroll distance on snapping using {@link #calculateDistanceToFinalSnap(androidx.recyclerview.widget.a, View)}.
     *
     * @param layoutManager The {@link androidx.recyclerview.widget.a} from which the OrientationHelper has to be
     *                      retrieved.
     * @return {@link OrientationHelper} appropriate to measure child
     * views in the {@link androidx.recyclerview.widget.a}.
     */
    @NonNull
    public final OrientationHelper getHorizontalHelper(@NonNull androidx.recyclerview.widget.a layoutManager) {
        // A cached helper is reused only while it was built for this same layoutManager instance,
        // compared by reference. Otherwise a new one is made with axis argument 0.
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new LayoutAxisHelper(layoutManager, 0);
        }
        return horizontalHelper;
    }


    /**
     * Return the {@link OrientationHelper} along the vertical axis. It will be used to calculate
     * the scroll distance on snapping using {@link #calculateDistanceToFinalSnap(androidx.recyclerview.widget.a, View)}.
     *
     * @param layoutManager The {@link androidx.recyclerview.widget.a} from which the OrientationHelper has to be
     *                      retrieved.
     * @return {@link OrientationHelper} appropriate to measure child
     * views in the {@link androidx.recyclerview.widget.a}.
     */
    @NonNull
    public final OrientationHelper getVerticalHelper(@NonNull androidx.recyclerview.widget.a layoutManager) {
        // Same caching rule as the horizontal helper, built with axis argument 1.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new LayoutAxisHelper(layoutManager, 1);
        }
        return verticalHelper;
    }


    public final void snapToTargetExistingView() {
        // Each missing piece (no attached view, no layout manager, no child to snap to) ends the
        // call without scrolling.
        if (recyclerView == null) {
            return;
        }
        androidx.recyclerview.widget.a layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // A zero offset on both axes means the child is already centered, so i0 is not called.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.i0(snapDistance[0], snapDistance[1], false);
        }
    }

}
