// The call shapes that the decompiled DisplayUtils uses on public Compose API (the composer's
// members under their R8 names, the layout node's updater, composables called with the composer it
// passes by hand), each on the real member it stands for.
package app.highlights.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Each extension forwards to exactly one Composer member, so starts and ends must pair as they do
 * in Composer itself: S with r, R with p(false), and U with p(true).
 */
internal fun Composer.S(key: Int): Composer = startRestartGroup(key)
internal fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
internal fun Composer.R(key: Int) = startReplaceGroup(key)
/**
 * The flag picks the closing call, so passing true after R, or false after U, closes the wrong
 * kind of group.
 */
internal fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
internal fun Composer.x(): Boolean = skipping
internal fun Composer.L() = skipToGroupEnd()
internal fun Composer.f(value: Any?): Boolean = changed(value)
internal fun Composer.g(value: Boolean): Boolean = changed(value)
/**
 * G reads the current remembered slot and a0 overwrites it; lazyRow uses this pair for each value
 * it keeps between compositions.
 */
internal fun Composer.G(): Any? = rememberedValue()
internal fun Composer.a0(value: Any?) = updateRememberedValue(value)
@OptIn(InternalComposeApi::class)
internal val Composer.P: Int get() = compoundKeyHash
internal val Composer.O: Boolean get() = inserting
internal fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.U() = startReusableNode()
/**
 * Used while O is true to build a new node from a factory such as nodeFactory; d0 takes its place
 * when an existing node is being reused.
 */
internal fun <T> Composer.l(factory: () -> T) = createNode(factory)
internal fun Composer.d0() = useNode()

/** Updater.set: the node takes the value when it is inserted or the value changed. */
@Suppress("UNCHECKED_CAST")
internal fun <T> set(setter: Function2<*, *, *>, composer: Composer, value: T) {
    // Short-circuits on insertion, so a new node always gets the value. On recomposition a value
    // equal to the stored one, such as the same policy object, is skipped, and only a different
    // one is stored and applied.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter as Any.(T) -> Unit)
    }
}

/** The part of Updater.set that writes a changed composite key hash. */
@Suppress("UNCHECKED_CAST")
internal fun setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
    // Neither hash is compared here: keyHash is always stored and value is always applied, so the
    // caller must first decide that the hash changed.
    composer.updateRememberedValue(keyHash)
    composer.apply(value, setter as Any.(Int) -> Unit)
}

/** Runs a composable call with the composer that DisplayUtils passes by hand. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)

internal fun string(id: Int, composer: Composer): String = composer.call { stringResource(id) }

/** Text with the arguments the decompiled calls give (a color of 0 is the default). */
internal fun text(text: String, modifier: Modifier?, color: Long, textAlign: TextAlign?, style: TextStyle, composer: Composer) =
    composer.call {
        // A null modifier becomes the empty Modifier, and any non-zero color is taken as the
        // packed bits of a Compose Color, not as an ARGB int.
        Text(text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()), textAlign = textAlign, style = style)
    }

@Suppress("UNCHECKED_CAST")
internal fun surface(modifier: Modifier, color: Color, composer: Composer, content: Function2<*, *, *>) =
    composer.call { Surface(modifier, color = color, content = content as @Composable () -> Unit) }
