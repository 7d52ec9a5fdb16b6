package app.highlights.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.navigation.Navigator
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import highlights.HighlightSummary
import java.util.Currency
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import ui.theme.TextStyles
import ui.theme.ThemeColors

abstract class DisplayUtils {

    abstract fun getVisibleBounds(): Rect
    abstract fun setNext(node: T2.g_2, newNext: T2.g_2?)
    abstract fun setLockOwner(node: T2.g_2, ownerThread: Thread?)
    abstract fun casNext(node: T2.h_2, expect: T2.c_2?, update: T2.c_2?): Boolean
    abstract fun casField(node: T2.h_2, field: Any?, update: Any?): Boolean
    abstract fun casTail(node: T2.h_2, expect: T2.g_2?, update: T2.g_2?): Boolean

    companion object {

        @JvmField
        @Volatile
        var instance: B9.d_2? = null

        @JvmStatic
        fun isEditable(text: EditText): Boolean {
            // An inputType of 0 means no editable input type is set.
            return text.inputType != 0
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): ke.p_2 {
            // An odd count means a name without its value.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Trims into a new array; a null entry throws before any name or value is checked.
            val trimmed = Array(namesAndValues.size) { index ->
                val item = namesAndValues[index] ?: throw IllegalArgumentException("Headers cannot be null")
                item.trim()
            }
            // names sit at even indices, each followed by its value
            for (index in trimmed.indices step 2) {
                val name = trimmed[index]
                val value = trimmed[index + 1]
                // The name is checked before its value, so a bad name is reported first.
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return ke.p_2(trimmed)
        }

        @JvmStatic
        fun screenWidth(activity: Activity): Int {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        @JvmStatic
        fun verifyDependencies(component: mb.f_2) {
            // Each result is forced non-null, so the first null return throws
            // NullPointerException.
            component.a()!!
            component.a()!!
            component.a()!!
            component.a()!!
            component.a()!!
        }

        @JvmStatic
        fun shadow(modifier: e0.l, elevation: Float, shape: l0.O_2): e0.l {
            val color = l0.C_2.a
            // The shadow is added only for elevation above zero; zero or negative returns the
            // modifier as is.
            return if (elevation.compareTo(0f) > 0) {
                modifier.a(ShadowGraphicsLayerElement(elevation, shape, false, color, color))
            } else {
                modifier
            }
        }

        @JvmStatic
        fun step(range: IntRange, step: Int): IntProgression {
            val positive = step > 0
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // The step takes the range's direction. For example, 10 downTo 1 with step 3 gives 10,
            // 7, 4, 1, and 1..10 with step 4 gives 1, 5, 9.
            val signedStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(range.first, range.last, signedStep)
        }

        @JvmStatic
        fun until(start: Int, end: Int): IntRange {
            // end - 1 would wrap to Int.MAX_VALUE here, so Int.MIN_VALUE yields the empty range.
            // until(0, 0) gives 0..-1, also empty.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        @JvmStatic
        fun priceRow(title: String, value: String, positive: Boolean, modifier: e0.l, composer: S.p_2, changed: Int) {
            composer.S(-1501594163)
            var dirty: Int
            // Each parameter owns a 3-bit group in changed: title 0xe, value 0x70, positive 0x380,
            // modifier 0x1c00. A group left at 0 by the caller is filled from a composer check,
            // e.g. 4 or 2 for title.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.f(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(positive)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0x1c00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
            // Output is reused only when the masked bits equal 1170 (2 + 16 + 128 + 1024) and
            // composer.x() allows it. Those are exactly the values set above when every composer
            // check came back false, with bit 0 clear.
            if ((dirtyAll and 0x16db) == 1170 && composer.x()) {
                composer.L()
            } else {
                val radius = 8f
                // The shadow, border and background all use the same 8 radius so their corners
                // line up.
                val shadowed = shadow(modifier, 4f, I.e_2.a(radius))
                val borderColor = ThemeColors.border
                val borderShape = I.e_2.a(radius)
                val borderBrush = l0.Q_2(borderColor)
                val padded = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a.b(
                        shadowed.a(BorderModifierNodeElement(1f, borderBrush, borderShape)),
                        l0.u_2.f,
                        I.e_2.a(radius)
                    ), 0.0f, radius, 1
                )
                val alignment = e0.a.M
                val columnPolicy = D.o_2.a(D.g_2.b, alignment, composer, 48)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = e0.m_2.d(composer, padded)
                val factory = D0.i.b
                composer.U()
                // The node comes from the factory when composer.O is set; otherwise the existing
                // node path via d0() is taken.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                S.d_2.O(D0.i.e, composer, columnPolicy)
                S.d_2.O(D0.i.d, composer, locals)
                val setKeyHash = D0.i.f
                // The key hash is written only when composer.O is set or the stored value differs.
                if (composer.O || composer.G() != keyHash) {
                    j2.a.q(keyHash, composer, keyHash, setKeyHash)
                }
                S.d_2.O(D0.i.c, composer, materialized)
                composer.R(1591393559)
                val titleStyle = TextStyles.label
                M.X_2.b(title, null, 0L, 0L, null, null, null, 0L, null, V0.f_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, dirtyAll and 0xe, 1572864, 65022)
                val valueStyle = TextStyles.small
                // The colour is l0.u_2.h when positive, ThemeColors.textSecondary otherwise.
                M.X_2.b(value, null, if (positive) l0.u_2.h else ThemeColors.textSecondary, 0L, null, null, null, 0L, null,
                    V0.f_2(3), 0L, 0, false, 0, 0, null, valueStyle, composer, (dirtyAll shr 3) and 0xe, 1572864, 65018)
                composer.p(false)
                composer.p(true)
            }
            // A restart lambda is stored only when composer.r() returns a scope; it replays the
            // call with the same arguments.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Z3.l(title, value, positive, modifier, changed)
            }
        }

        @JvmStatic
        fun highlightsScreen(viewModel: CarSearchHighlightsViewModel, onScroll: Gd.c_2, composer: S.p_2, changed: Int) {
            composer.S(-981920024)
            val removing = S.d_2.t(viewModel.removing, composer)
            val refreshing = S.d_2.t(viewModel.refreshing, composer)
            val highlights = S.d_2.t(viewModel.highlights, composer)
            val total = S.d_2.t(viewModel.total, composer)
            val prospectPrices = S.d_2.t(viewModel.prospectPrices, composer)
            // Built once on first composition and remembered. Later compositions reuse it whatever
            // highlights or prospectPrices hold.
            var summaryRef = composer.G()
            val empty = S.l.a
            if (summaryRef == empty) {
                summaryRef = S.d_2.B(A.S_2(highlights, 16, prospectPrices))
                composer.a0(summaryRef)
            }
            val summary = summaryRef as S.N0_2
            val listState = Jd.a.B(composer)
            val firstVisibleIndex = listState.a_2.h()
            // The remembered scroll effect is rebuilt when onScroll or listState compare as
            // changed.
            val scrollKeysChanged = composer.f(onScroll) or composer.f(listState)
            var scrollEffect = composer.G()
            if (scrollKeysChanged || scrollEffect == empty) {
                scrollEffect = Z3.m_2(onScroll, listState, null)
                composer.a0(scrollEffect)
            }
            // firstVisibleIndex is read on every composition and passed along with the effect.
            S.d_2.d(scrollEffect as Gd.e_2, composer, firstVisibleIndex)
            S.d_2.d(Z3.n_2(viewModel, null), composer, Unit)
            val fillMax = androidx.compose.foundation.layout.c_2.a_2
            X4.h_2.g(0.0f, 1573254, 58, l0.u_2.f, 0L, null, composer,
                a0.b_2.b(-1380208852, Z3.p_2(viewModel, listState, removing, refreshing, prospectPrices, summary, total), composer),
                fillMax, null)
            val scope = composer.r()
            if (scope != null) {
                scope.d = A3.h_2(viewModel, onScroll, changed, 3)
            }
        }

        @JvmStatic
        fun summaryTitle(summary: HighlightSummary, composer: S.p_2, changed: Int) {
            composer.S(1333327635)
            val style = TextStyles.h5
            val color = ThemeColors.textMuted
            val padded = androidx.compose.foundation.layout.b_2.h(e0.i.a, 0.0f, 16f, 1)
            M.X_2.b(summary.title, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 432, 1572864, 65528)
            val scope = composer.r()
            if (scope != null) {
                scope.d = Z3.q_2(summary, changed, 0)
            }
        }

        @JvmStatic
        fun summaryPrices(summary: HighlightSummary, composer: S.p_2, changed: Int) {
            composer.S(478149809)
            val fillMax = androidx.compose.foundation.layout.c_2.a_2
            val background = androidx.compose.foundation.a.b(fillMax, l0.u_2.f, l0.p_2.a)
            val boxPolicy = D.k_2.e(e0.a.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = e0.m_2.d(composer, background)
            val factory = D0.i.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = D0.i.e
            S.d_2.O(setPolicy, composer, boxPolicy)
            val setLocals = D0.i.d
            S.d_2.O(setLocals, composer, boxLocals)
            val setKeyHash = D0.i.f
            if (composer.O || composer.G() != boxKeyHash) {
                j2.a.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = D0.i.c
            S.d_2.O(setModifier, composer, boxModifier)
            composer.R(1811599927)
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.b_2.h(fillMax, 0.0f, spacing, 1)
            val centerHorizontally = e0.a.L
            val columnPolicy = D.o_2.a(D.d_2(8f), centerHorizontally, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = e0.m_2.d(composer, columnModifier)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            S.d_2.O(setPolicy, composer, columnPolicy)
            S.d_2.O(setLocals, composer, columnLocals)
            if (composer.O || composer.G() != columnKeyHash) {
                j2.a.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            S.d_2.O(setModifier, composer, columnMaterialized)
            composer.R(-1511380563)
            val rowPolicy = D.H_2.a(D.d_2(spacing), e0.a.J, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = e0.m_2.d(composer, fillMax)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            S.d_2.O(setPolicy, composer, rowPolicy)
            S.d_2.O(setLocals, composer, rowLocals)
            if (composer.O || composer.G() != rowKeyHash) {
                j2.a.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            S.d_2.O(setModifier, composer, rowMaterialized)
            composer.R(1293712401)
            // Uppercasing uses Locale.ROOT so the label does not change with the device locale;
            // the number is still formatted with the default locale.
            val firstFormatted = String.format(g5.f_2.E(2131886156, composer), summary.firstCount)
            val locale = Locale.ROOT
            val firstLabel = firstFormatted.uppercase(locale)
            val firstAmount = summary.firstAmount
            val currency = summary.currency
            // Only amounts above 0.0 count as positive. Zero and negative amounts take the
            // secondary colour in priceRow.
            priceRow(firstLabel, String.format("%.2f %s", firstAmount, currencySymbol(currency)), firstAmount > 0.0,
                j2.a.z(), composer, 0)
            val secondLabel = String.format(g5.f_2.E(2131886155, composer), summary.secondCount).uppercase(locale)
            val secondAmount = summary.secondAmount
            priceRow(secondLabel, String.format("%.2f %s", secondAmount, currencySymbol(currency)), secondAmount > 0.0,
                j2.a.z(), composer, 0)
            // Three pairs close the row, column and box in the reverse of their opening order; the
            // count must match the groups opened above.
            composer.p(false)
            composer.p(true)
            composer.p(false)
            composer.p(true)
            composer.p(false)
            composer.p(true)
            val scope = composer.r()
            if (scope != null) {
                scope.d = Z3.q_2(summary, changed, 1)
            }
        }

        @JvmStatic
        fun highlightsHeader(viewModel: CarSearchHighlightsViewModel, composer: S.p_2, changed: Int) {
            composer.S(-1646316097)
            // Only bit 0 of changed and composer.x() decide skipping; viewModel itself is never
            // compared.
            if ((changed and 1) == 0 && composer.x()) {
                composer.L()
            } else {
                val fillMax = androidx.compose.foundation.layout.c_2.a_2
                val arrangement = D.g_2.b
                val centerHorizontally = e0.a.L
                val columnPolicy = D.o_2.a(arrangement, centerHorizontally, composer, 0)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = e0.m_2.d(composer, fillMax)
                val factory = D0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                S.d_2.O(D0.i.e, composer, columnPolicy)
                S.d_2.O(D0.i.d, composer, locals)
                val setKeyHash = D0.i.f
                if (composer.O || composer.G() != keyHash) {
                    j2.a.q(keyHash, composer, keyHash, setKeyHash)
                }
                S.d_2.O(D0.i.c, composer, materialized)
                composer.R(-2070399563)
                val title = g5.f_2.E(2131886266, composer)
                val style = TextStyles.h3
                val color = ThemeColors.textPrimary
                M.X_2.b(title,
                    androidx.compose.foundation.layout.b_2.i(HorizontalAlignElement(centerHorizontally), 0.0f, 0.0f, 0.0f, 16f, 7),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 1572864, 65528)
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = unnamed.b_2(changed, 5, viewModel)
            }
        }

        @JvmStatic
        fun lazyRow(modifier: e0.l, state: E.v_2, contentPadding: D.D_2, reverseLayout: Boolean, flingBehavior: B.p_2,
                    userScrollEnabled: Boolean, beyondBoundsItemCount: Int, horizontalAlignment: e0.b_2?,
                    verticalArrangement: D.e_2?, verticalAlignment: e0.c_2, horizontalArrangement: D.c_2,
                    content: Gd.c_2, composer: S.p_2, changed: Int, changed1: Int) {
            composer.S(620764179)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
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
                composer.L()
                restartAlignment = horizontalAlignment
                restartArrangement = verticalArrangement
            } else {
                val stateFlags = (dirtyAll shr 3) and 0xe
                val providerFlags = stateFlags or ((dirty1All shr 3) and 0x70)
                val latestContent = S.d_2.K(content, composer)
                val alwaysTrue = true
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
                val coroutineScope = (scopeRef as S.x_2).a
                val graphicsContext = composer.k(E0.n0_2.e) as l0.B_2
                val captureIdle = !(composer.k(E0.n0_2.t) as Boolean)
                val paddingFlags = dirtyAll and 0x1c00
                val shiftedDirty = dirtyAll shr 6
                val shiftedDirty1 = dirty1All shl 21
                // Repacks the groups for the measure policy. dirty1All shl 21 moves
                // verticalAlignment's group (0xe) to 0x1c00000 and horizontalArrangement's (0x70)
                // to 0xe000000.
                val measureFlags = (dirtyAll and 0xfff0) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
                        (shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (dirtyAll and 0x70000000)
                val measureInputsChanged =
                    ((((measureFlags and 0x70) xor 0x30) > 32 && composer.f(state)) || (measureFlags and 0x30) == 32) or
                    ((((measureFlags and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) || (measureFlags and 0x180) == 256) or
                    ((((measureFlags and 0x1c00) xor 0xc00) > 2048 && composer.g(reverseLayout)) || (measureFlags and 0xc00) == 2048) or
                    ((((0xe000 and measureFlags) xor 0x6000) > 16384 && composer.g(false)) || (measureFlags and 0x6000) == 16384)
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
                scope.d = E.j_2(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, restartItemCount,
                    restartAlignment, restartArrangement, verticalAlignment, horizontalArrangement, content, changed, changed1)
            }
        }

        // Waits for final-pass events until no pointer is pressed any more.
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: x0.s_2) {
            // Returns at once when nothing is pressed, including an empty change list. Otherwise
            // it loops on Final-pass events.
            var changes = scope.e.S.a as List<*>
            while (changes.any { (it as x0.l).d }) {
                changes = (scope.b(x0.g_2.Final) as x0.f_2).a as List<*>
            }
        }

        @JvmStatic
        suspend fun awaitPointerEventScope(node: x0.u_2, block: Gd.e_2) {
            val handlerBlock = B.M_2(coroutineContext, block, null)
            suspendCancellableCoroutine<Any?> { continuation ->
                val handler = x0.s_2(node, continuation)
                // The handler is added to node.T and its coroutine started under the same lock, so
                // other users of that lock see both steps together.
                synchronized(node.T) {
                    node.T.d(handler)
                    @Suppress("UNCHECKED_CAST")
                    (handlerBlock as suspend x0.s_2.() -> Any?).createCoroutine(handler, handler).resume(Unit)
                }
                // The cancellation callback is attached after the handler is registered, so it
                // always has a handler to act on.
                @Suppress("UNCHECKED_CAST")
                continuation.invokeOnCancellation(jb.i(18, handler) as (Throwable?) -> Unit)
            }
        }

        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            val views = lb.a.x(z1.X_2(view, null))
            while (views.hasNext()) {
                val listeners = poolingContainerListenerHolder(views.next() as View).a
                // Listeners run from last to first. Each c has d() called when set, is cleared,
                // and then the view requests layout.
                for (index in listeners.lastIndex downTo 0) {
                    val composeView = (listeners[index] as E0.O0_2).a
                    val composition = composeView.c
                    if (composition != null) {
                        composition.d()
                    }
                    composeView.c = null
                    composeView.requestLayout()
                }
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name is rejected before the character scan.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            val length = name.length
            for (index in 0 until length) {
                val charAt = name[index]
                // Only '!'..'~' (0x21–0x7e) are allowed, so space, control chars, DEL and
                // non-ASCII are rejected. For example, '\n' at 3 reports 0x0a at 3.
                if ('!' > charAt || charAt >= '\u007f') {
                    val message = le.b_2.j("Unexpected char %#04x at %d in header name: %s", charAt.code, index, name)
                    throw IllegalArgumentException(message.toString())
                }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val length = value.length
            for (index in 0 until length) {
                val charAt = value[index]
                // Values allow tab plus 0x20–0x7e. An empty value passes.
                if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                    val message = le.b_2.j("Unexpected char %#04x at %d in %s value", charAt.code, index, name)
                    // the value is left out of the message for sensitive headers
                    val fullMessage = (if (le.b_2.r(name)) "" else "$value: ") + message
                    throw IllegalArgumentException(fullMessage)
                }
            }
        }

        @JvmStatic
        fun coerceAtMost(value: Float, max: Float): Float {
            return if (value > max) max else value
        }

        @JvmStatic
        fun coerceIn(value: Double, min: Double, max: Double): Double {
            // Equal bounds are allowed and collapse the result to that value.
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Float, min: Float, max: Float): Float {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Int, min: Int, max: Int): Int {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Long, min: Long, max: Long): Long {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun dpToPx(activity: Activity, dp: Float): Float {
            // Unit 1 is dip. px = dp × density, e.g. 16 dp at density 2.0 gives 32 px.
            return TypedValue.applyDimension(1, dp, activity.resources.displayMetrics)
        }

        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val unbounded = Int.MAX_VALUE
            var maxWidth: Int
            if (!softWrap && !a5.i.k(overflow, 2) || !X0.a.e(constraints)) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = X0.a.i(constraints)
            }
            if (X0.a.k(constraints) != maxWidth) {
                // Runs only when the min and max widths differ; the rounded intrinsic width is
                // clamped between them.
                maxWidth = coerceIn(H7.b_2.d(maxIntrinsicWidth), X0.a.k(constraints), maxWidth)
            }
            val maxHeight = X0.a.h(constraints)
            // Math.min(0, 262142) is always 0.
            val minWidth = Math.min(0, 262142)
            val width: Int
            if (maxWidth == Int.MAX_VALUE) {
                width = Int.MAX_VALUE
            } else {
                // A bounded width is capped at 262142.
                width = Math.min(maxWidth, 262142)
            }
            val heightLimit = te.l.e(if (width == Int.MAX_VALUE) minWidth else width)
            val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
            return te.l.a(minWidth, width, Math.min(heightLimit, 0), height)
        }

        @JvmStatic
        fun currencySymbol(currencyCode: String): String {
            // Scans every available locale on each call, and the first locale with a matching
            // currency supplies the symbol. The symbol can therefore depend on locale order.
            // summaryPrices calls this twice per composition.
            val availableLocales = Locale.getAvailableLocales()
            for (locale in availableLocales) {
                try {
                    val currency = Currency.getInstance(locale)
                    if (currency.currencyCode == currencyCode) {
                        return currency.symbol
                    }
                } catch (e: Exception) {
                    // locales without a currency are skipped
                }
            }
            // Unknown codes come back unchanged, e.g. "XYZ" shows as "XYZ".
            return currencyCode
        }

        @JvmStatic
        fun navigatorName(navigatorClass: Class<*>): String {
            val names = app.navigation.V_2.b
            // Names are cached per class, so the annotation is read once. An empty annotation
            // value is rejected like a missing one.
            var name = names[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                }
                names[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(json: JSONObject, key: String): String? {
            // A missing key gives null instead of the JSONException getString would throw.
            if (json.has(key)) {
                return json.getString(key)
            }
            return null
        }

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): H1.a {
            // Created on first use and stored in the view's tag, so later calls return the same
            // holder.
            var holder = view.getTag(2131297090) as H1.a?
            if (holder == null) {
                holder = H1.a()
                view.setTag(2131297090, holder)
            }
            return holder
        }

        @JvmStatic
        fun messagingPreferences(context: Context): SharedPreferences {
            val applicationContext = context.applicationContext
            // Falls back to the given context when applicationContext is null. Mode 0 is private.
            return (applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", 0)
        }
    }
}
