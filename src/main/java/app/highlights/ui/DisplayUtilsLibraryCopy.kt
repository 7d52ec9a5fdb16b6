// Library code that R8 merged into DisplayUtils (app/highlights/ui/DisplayUtils.kt) and that nothing
// in the app calls, moved here unchanged and left out of the build: Compose foundation's LazyRow
// body (LazyList with its item provider, semantics, beyond-bounds and measure policy internals) and
// Compose UI's SuspendingPointerInputModifierNode.awaitPointerEventScope (its private handler
// coroutine and handler list). Both reach only internals of the served Compose that have no public
// counterpart, so they cannot compile without being rewritten.
package app.highlights.ui

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class DisplayUtilsLibraryCopy {

    companion object {

        /**
         * Lays out content as a horizontal lazy list inside one restart group. It packs a change
         * state for each parameter, skips the whole body when nothing changed, and otherwise
         * rebuilds only the remembered objects whose inputs changed. Finally it registers a
         * restart lambda that replays the call. changed packs three bits per parameter from
         * modifier through userScrollEnabled, plus higher groups; changed1 packs
         * verticalAlignment, horizontalArrangement and content. Bit 0 of each word sits outside
         * the groups.
         */
        @JvmStatic
        fun lazyRow(modifier: e0.l, state: E.v_2, contentPadding: D.D_2, reverseLayout: Boolean, flingBehavior: B.p_2,
                    userScrollEnabled: Boolean, beyondBoundsItemCount: Int, horizontalAlignment: e0.b_2?,
                    verticalArrangement: D.e_2?, verticalAlignment: e0.c_2, horizontalArrangement: D.c_2,
                    content: Gd.c_2, composer: S.p_2, changed: Int, changed1: Int) {
            // S opens the group that r closes at the end; both the skip path and the full path
            // reach r, so the group is always closed.
            composer.S(620764179)
            var dirty: Int
            // When the caller passed zero in the low two bits of modifier's group (mask 6), the
            // composer compares modifier with its last value: 4 means changed and 2 means
            // unchanged. With changed = 0 and an equal modifier, dirty becomes 2.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The next groups repeat the pattern three bits higher each time: state gives 32 or
            // 16, contentPadding 256 or 128, reverseLayout 2048 or 1024, the group at 0xe000 16384
            // or 8192, flingBehavior 131072 or 65536, and userScrollEnabled 1048576 or 524288.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(state)) 32 else 16)
            }
            val unchangedFlag = 128
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(false)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
            }
            // 0x36c00000 writes 6 into the three groups at bits 21–29 (6 << 21, 6 << 24, 6 << 27)
            // without any composer check.
            val dirtyAll = (if ((changed and 0x180000) == 0) dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288) else dirty) or 0x36c00000
            var dirty1: Int
            // changed1 follows the same scheme: verticalAlignment gives 4 or 2,
            // horizontalArrangement 32 or 16, and content 256 or unchangedFlag.
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.f(verticalAlignment)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.f(horizontalArrangement)) 32 else 16)
            }
            val dirty1All = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.h(content)) 256 else unchangedFlag) else dirty1
            val restartAlignment: e0.b_2?
            val restartArrangement: D.e_2?
            var restartItemCount = beyondBoundsItemCount
            // Skipped only when every group reads the "false" value: 306783378 is 0x12492492, i.e.
            // 2 in each 3-bit group of dirtyAll, and 146 = 2 + 16 + 128 for dirty1All.
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1All and 0x93) == 146 && composer.x()) {
                // Reached only when bit 0 is clear in both words and x reports that the composer
                // is skipping. Both masks include bit 0 while neither target value does. Otherwise
                // the full body runs even if every group says unchanged.
                composer.L()
                restartAlignment = horizontalAlignment
                restartArrangement = verticalArrangement
            } else {
                // Moves state's group from 0x70 down to 0xe, so a changed state (32) reads 4 and
                // an unchanged one (16) reads 2 in the checks below.
                val stateFlags = (dirtyAll shr 3) and 0xe
                val providerFlags = stateFlags or ((dirty1All shr 3) and 0x70)
                val latestContent = S.d_2.K(content, composer)
                val alwaysTrue = true
                // For each group: low bits of 4 count as changed without asking the composer. A
                // value of 2 gives 2 xor 6 = 4, which is not above 4, so it counts as unchanged
                // without asking. A value of 0 gives 6, which is above 4, so f(state) decides.
                val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && composer.f(state)) || (providerFlags and 6) == 4)
                var providerRef = composer.G()
                val empty = S.l.a
                // Rebuilt when state is reported changed or on first composition; otherwise the
                // remembered provider is reused.
                if (providerChanged || providerRef == empty) {
                    val intervals = E.c_2()
                    // Both interval fields start at Int.MAX_VALUE.
                    intervals.a = S.d_2.G(Int.MAX_VALUE)
                    intervals.b = S.d_2.G(Int.MAX_VALUE)
                    val policy = S.Q_2.d
                    val contentLambda = E.i(latestContent, 0)
                    val contentState = S.D_2(contentLambda, policy)
                    val providerLambda = A.p_2(contentState, state, intervals, 5)
                    val providerState = S.D_2(providerLambda, policy)
                    // reference to the provider state's value
                    providerRef = E.h_2(0, 0, S.N0_2::class.java, providerState, "value", "getValue()Ljava/lang/Object;")
                    composer.a0(providerRef)
                }
                val itemProvider = providerRef as Od.c_2
                // Puts the group at 0xe000 into 0x70 next to the state group. For example, 16384
                // shifted right by 9 is 32, which semanticsChanged reads as changed.
                val semanticsFlags = stateFlags or ((dirtyAll shr 9) and 0x70)
                val semanticsStateChanged = ((((semanticsFlags and 0xe) xor 6) > 4 && composer.f(state)) || (semanticsFlags and 6) == 4)
                val semanticsChanged = ((((semanticsFlags and 0x70) xor 0x30) > 32 && composer.g(false)) || (semanticsFlags and 0x30) == 32) or semanticsStateChanged
                var semanticsRef = composer.G()
                if (semanticsChanged || semanticsRef == empty) {
                    semanticsRef = E.d_2(state)
                    composer.a0(semanticsRef)
                }
                val semanticState = semanticsRef as E.d_2
                var scopeRef = composer.G()
                // Created only on first composition and kept for this call site from then on.
                if (scopeRef == empty) {
                    val createdScope = S.d_2.x(composer)
                    val holder = S.x_2(createdScope)
                    composer.a0(holder)
                    scopeRef = holder
                }
                // The holder is remembered and is only written when the slot held empty, so
                // coroutineScope is the same object for every recomposition of this call site.
                val coroutineScope = (scopeRef as S.x_2).a
                val graphicsContext = composer.k(E0.n0_2.e) as l0.B_2
                val captureIdle = !(composer.k(E0.n0_2.t) as Boolean)
                // The 0x1c00 mask keeps reverseLayout's group; modifierFlags carries it into the
                // beyond-bounds check.
                val paddingFlags = dirtyAll and 0x1c00
                // For measureFlags, dirtyAll and 0xfff0 keeps the state, contentPadding,
                // reverseLayout and 0xe000 groups in place and drops modifier's group. This shr 6
                // moves the groups at 0x1c00000 and 0xe000000 down into 0x70000 and 0x380000; for
                // example, 6 shl 21 becomes 6 shl 15 = 0x30000. The group at 0x70000000 stays
                // where it is.
                val shiftedDirty = dirtyAll shr 6
                val shiftedDirty1 = dirty1All shl 21
                // Repacks the groups for the measure policy. dirty1All shl 21 moves
                // verticalAlignment's group (0xe) to 0x1c00000 and horizontalArrangement's (0x70)
                // to 0xe000000.
                val measureFlags = (dirtyAll and 0xfff0) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
                        (shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (dirtyAll and 0x70000000)
                // Each term tests one group with the same rule as providerChanged: state at 0x70,
                // contentPadding at 0x380, reverseLayout at 0x1c00, and the 0xe000 group. For
                // example, a reverseLayout reported changed leaves 2048 in its group, so its term
                // is true without a composer call.
                val measureInputsChanged =
                    ((((measureFlags and 0x70) xor 0x30) > 32 && composer.f(state)) || (measureFlags and 0x30) == 32) or
                    ((((measureFlags and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) || (measureFlags and 0x180) == 256) or
                    ((((measureFlags and 0x1c00) xor 0xc00) > 2048 && composer.g(reverseLayout)) || (measureFlags and 0xc00) == 2048) or
                    ((((0xe000 and measureFlags) xor 0x6000) > 16384 && composer.g(false)) || (measureFlags and 0x6000) == 16384)
                // The terms are joined with the non-short-circuit or, so each term is evaluated
                // even after an earlier one is true. The changed calls inside them therefore run
                // in a fixed order, which the composer relies on to match each value with its slot
                // from last time.
                val measureChanged =
                    ((((measureFlags and 0x380000) xor 0x180000) > 1048576 && composer.f(null))) or measureInputsChanged or
                    ((((measureFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(verticalAlignment)) || (measureFlags and 0xc00000) == 8388608) or
                    ((((measureFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.f(horizontalArrangement)) || (measureFlags and 0x6000000) == 67108864) or
                    ((((measureFlags and 0x70000000) xor 0x30000000) > 536870912 && composer.f(null))) or
                    // The measure policy is also rebuilt whenever graphicsContext or captureIdle
                    // differ from the last composition.
                    composer.f(graphicsContext) or composer.g(captureIdle)
                var measurePolicyRef = composer.G()
                if (measureChanged || measurePolicyRef == empty) {
                    measurePolicyRef = E.b_2(state, contentPadding, reverseLayout, itemProvider, null, horizontalArrangement,
                        captureIdle, 0, coroutineScope, graphicsContext, null, verticalAlignment)
                    composer.a0(measurePolicyRef)
                }
                val measurePolicy = measurePolicyRef as Gd.e_2
                val orientation = B.N.Horizontal
                var layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.a(state.k).a(state.l_2), itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout)
                // Puts the group at 0x1c00000 into 0x70 beside the state group; dirtyAll sets that
                // group to 6, so it reads 0x30 here.
                val beyondFlags = stateFlags or ((dirtyAll shr 18) and 0x70)
                val beyondStateChanged = ((((beyondFlags and 0xe) xor 6) > 4 && composer.f(state)) || (beyondFlags and 6) == 4)
                val beyondChanged = ((((beyondFlags and 0x70) xor 0x30) > 32 && composer.d(0))) or beyondStateChanged
                var beyondRef = composer.G()
                if (beyondChanged || beyondRef == empty) {
                    beyondRef = E.e_2(state, 0)
                    composer.a0(beyondRef)
                }
                val beyondState = beyondRef as E.e_2
                val layoutDirection = composer.k(E0.n0_2.l) as X0.j_2
                val modifierFlags = 0x200 or paddingFlags or (dirtyAll and 0x380000)
                // Both branches open a group with their own key and close it, so the two layouts
                // keep separate slot groups. When scrolling is disabled, no beyond-bounds modifier
                // is added.
                if (!userScrollEnabled) {
                    composer.Q(-1890658823)
                    composer.p(false)
                } else {
                    composer.Q(-1890632411)
                    val beyondStateKeyChanged = composer.f(beyondState)
                    val beyondInfo = state.n
                    // The reverseLayout term is true outright when its group reads 2048 and false
                    // when it reads 1024; it asks g(reverseLayout) only when the group is left
                    // undecided. The element is rebuilt when any term is true.
                    val beyondModifierChanged = beyondStateKeyChanged or composer.f(beyondInfo) or
                        (if (((((modifierFlags and 0x1c00) xor 0xc00) <= 2048 || !composer.g(reverseLayout)) && (modifierFlags and 0xc00) != 2048)) false else alwaysTrue) or
                        composer.f(layoutDirection) or composer.f(orientation)
                    var beyondModifierRef = composer.G()
                    if (beyondModifierChanged || beyondModifierRef == empty) {
                        val element = F.l(beyondState, beyondInfo, reverseLayout, layoutDirection, orientation)
                        composer.a0(element)
                        beyondModifierRef = element
                    }
                    layoutModifier = layoutModifier.a(beyondModifierRef as F.l)
                    composer.p(false)
                }
                X4.h_2.e(itemProvider,
                    U4.h_2.o(layoutModifier.a(state.m.i), state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.f, composer),
                    state.o, measurePolicy, composer, 0)
                // After a full composition the restart lambda gets null alignment, null
                // arrangement and 0 items. The caller's values are passed on only when the body
                // was skipped.
                restartAlignment = null
                restartArrangement = null
                restartItemCount = 0
            }
            val scope = composer.r()
            if (scope != null) {
                // The lambda receives changed and changed1 as they came in, not dirtyAll or
                // dirty1All, so a replay computes its change bits again from scratch.
                scope.d = E.j_2(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, restartItemCount,
                    restartAlignment, restartArrangement, verticalAlignment, horizontalArrangement, content, changed, changed1)
            }
        }

        /**
         * Suspends the caller until something resumes continuation, which is handed only to the
         * handler. The block runs as a separate coroutine with the handler as both its receiver
         * and its completion, so the handler is told when the block finishes.
         */
        @JvmStatic
        suspend fun awaitPointerEventScope(node: x0.u_2, block: Gd.e_2) {
            val handlerBlock = B.M_2(coroutineContext, block, null)
            suspendCancellableCoroutine<Any?> { continuation ->
                val handler = x0.s_2(node, continuation)
                // The handler is added to node.T and its coroutine started under the same lock, so
                // other users of that lock see both steps together.
                synchronized(node.T) {
                    node.T.d(handler)
                    // resume(Unit) starts the new coroutine on this thread at once and runs it
                    // until its first suspension, still inside the lock.
                    @Suppress("UNCHECKED_CAST")
                    (handlerBlock as suspend x0.s_2.() -> Any?).createCoroutine(handler, handler).resume(Unit)
                }
                // The cancellation callback is attached after the handler is registered, so it
                // always has a handler to act on.
                @Suppress("UNCHECKED_CAST")
                continuation.invokeOnCancellation(jb.i(18, handler) as (Throwable?) -> Unit)
            }
        }
    }
}
