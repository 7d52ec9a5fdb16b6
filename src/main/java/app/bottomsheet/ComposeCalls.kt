// Java-callable wrappers over the Compose and coroutines calls of this package whose JVM names are
// mangled (value classes such as IntSize, IntOffset, Dp, Color, or a Result return).
@file:JvmName("ComposeCalls")

package app.bottomsheet

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.channels.SendChannel

// N is the layout node (ComposeUiNode, which Kotlin outside Compose UI cannot name).
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/** A boxed IntSize as one Long: width in the high 32 bits, height in the low 32. */
fun packedValue(size: Any): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

/** A boxed IntOffset. */
fun intOffset(x: Int, y: Int): Any = IntOffset(x, y)

/** Alignment.align on packed sizes, as a boxed IntOffset. */
fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Any =
    alignment.align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)

/**
 * The ChannelResult of trySend is not returned, so the caller cannot tell whether the value was
 * sent or refused by a full or closed channel; the call never suspends.
 */
fun trySend(channel: SendChannel<Any?>, value: Any?) {
    channel.trySend(value)
}

/**
 * With no progress argument this is the indeterminate, endlessly spinning indicator, in the
 * theme's default colour and size.
 */
@Composable
fun progressIndicator() = CircularProgressIndicator()

/**
 * Only the string is given, so colour, size and style come from the surrounding theme and the
 * current LocalTextStyle.
 */
@Composable
fun text(text: String) = Text(text)
