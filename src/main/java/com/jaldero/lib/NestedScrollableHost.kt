package com.jaldero.lib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * A layout wrapper that enables a child `ViewPager2` (vertical for instance)
 * to be nested in another `ViewPager2` (horizontal for instance)
 *
 * This will make sure that the parent ViewPager2 allows scrolling in the conflicting direction
 * when the child ViewPager2 is scrolled to its edge and allows scrolling in the other direction.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    /**
     * Only the first child is consulted for scroll checks; null when the host is empty.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up through every ancestor View and stops at the first ViewPager2; null if none
            // exists above this host.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving right (positive delta) scrolls content
        // toward its start, so it asks about direction -1; a zero delta gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2.ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL; any other
            // value throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val orientation = viewPager.orientation
            // Early return if child can't scroll in same direction as parent
            if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
                return super.onInterceptTouchEvent(ev)
            }

            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                // On every down the parents are blocked at first, so the child keeps the gesture
                // until a move shows which way it goes.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx: Float = ev.x - downX
                val dy: Float = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // halve the movement along the pager's axis before comparing it with the touch slop
                val scaledDx: Float = abs(dx) * if (isVpHorizontal) .5f else 1f
                // Example for a horizontal pager with a slop of 8: dx 14 scales to 7 and stays
                // under the slop, while dy 9 already passes it.
                val scaledDy: Float = abs(dy) * if (isVpHorizontal) 1f else .5f

                // Below the slop nothing changes, so the decision made on down still holds.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the larger scaled movement is across the pager's axis rather than
                    // along it.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
