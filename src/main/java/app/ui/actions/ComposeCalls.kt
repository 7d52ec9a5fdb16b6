// Java-callable wrappers over the Compose and coroutines calls of this package's Java classes whose
// JVM names are mangled (value classes such as Velocity, Offset, Size, Dp, or a Result return).
@file:JvmName("ComposeCalls")

package app.ui.actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.channels.SendChannel

/**
 * An alpha of exactly 0 is drawn as 1 (fully opaque), so 0 acts as "unset". Any other alpha goes
 * to Painter.draw as given, and the area drawn is always the scope's whole size.
 */
fun drawPainter(scope: DrawScope, painter: Painter, colorFilter: ColorFilter?, alpha: Float) =
    with(painter) { scope.draw(scope.size, if (alpha == 0f) 1f else alpha, colorFilter) }

/** A Velocity as one Long: the raw bits of x in the high 32 bits, of y in the low 32. */
fun velocity(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * Shifting right by 32 brings x's raw bits into the low half, and toInt keeps them. For example,
 * velocity(1f, 2f) holds 0x3F800000 in the high half, which decodes back to 1f.
 */
fun velocityX(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

/**
 * toInt keeps only the low 32 bits. Those are y's bits, because velocity masked them so that a
 * negative y's sign extension never spills into x.
 */
fun velocityY(velocity: Long): Float = Float.fromBits(velocity.toInt())

/**
 * Unpacks into a real Velocity only to reuse its toString format.
 */
fun velocityString(velocity: Long): String = Velocity(velocityX(velocity), velocityY(velocity)).toString()

/**
 * maximumVelocity is packed the same way as the result: its x and y cap the two axes. The computed
 * Velocity is packed again, so Java callers only ever handle longs.
 */
fun calculateVelocity(tracker: VelocityTracker, maximumVelocity: Long): Long =
    tracker.calculateVelocity(Velocity(velocityX(maximumVelocity), velocityY(maximumVelocity))).let { velocity(it.x, it.y) }

/** A boxed Offset as one Long, packed like velocity. */
fun packedOffset(offset: Any): Long = (offset as Offset).let { velocity(it.x, it.y) }

/** The sum of two boxed Offsets, boxed. */
fun plus(first: Any, second: Any): Any = (first as Offset) + (second as Offset)

/**
 * The returned ChannelResult is discarded, so a value refused by a full or closed channel is not
 * reported to the caller.
 */
fun trySend(channel: SendChannel<Any?>, value: Any?) {
    channel.trySend(value)
}

/** The component of a packed Offset along axis 1 (x) or 2 (y), the other component zero. */
fun axisOf(axis: Int, offset: Long): Long = if (axis == 1) offset and (0xffffffffL shl 32) else offset and 0xffffffffL

/** Constraints.maxWidth / maxHeight of packed constraints. */
fun maxWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

fun maxHeight(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight

/** Constraints.copy with the four bounds (the defaults mask is ignored: every bound is given), boxed. */
fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Any =
    androidx.compose.ui.unit.Constraints(constraints).copy(minWidth, maxWidth, minHeight, maxHeight)

/**
 * constraints must be a boxed Constraints, such as copy returns; the cast unboxes it before
 * measuring.
 */
fun measure(measurable: androidx.compose.ui.layout.Measurable, constraints: Any): androidx.compose.ui.layout.Placeable =
    measurable.measure(constraints as androidx.compose.ui.unit.Constraints)

/** Throws when the scroll axis of the constraints is unbounded. */
fun checkScrollable(constraints: Long, orientation: androidx.compose.foundation.gestures.Orientation) {
    // Rebuilds Constraints from the packed long the caller holds, so both checks read the same
    // bounds.
    val c = androidx.compose.ui.unit.Constraints(constraints)
    // Any orientation other than Vertical is checked on the width.
    if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) {
        // check throws IllegalStateException with this message when the bound is
        // Constraints.Infinity; finite bounds, including 0, pass.
        check(c.maxHeight != androidx.compose.ui.unit.Constraints.Infinity) { "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed." }
    } else {
        check(c.maxWidth != androidx.compose.ui.unit.Constraints.Infinity) { "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed." }
    }
}

/** The Rect at a packed offset with a packed IntSize, as Size. */
fun rectOf(offset: Long, size: Long): androidx.compose.ui.geometry.Rect {
    // offset is packed like velocity (float bits, x high, y low), while size holds plain ints
    // (width high, height low). For example, offset (10f, 20f) with size 100 by 50 gives Rect(10,
    // 20, 110, 70).
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits(offset.toInt())
    return androidx.compose.ui.geometry.Rect(left, top, left + (size shr 32).toInt(), top + size.toInt())
}
