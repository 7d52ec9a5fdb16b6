package app.highlights.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.shadow
import androidx.navigation.Navigator
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import app.carsearch.DepreciationAnalysis as HighlightSummary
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.AbstractResolvableFuture
import app.bottomsheet.HighlightsContentLambda
import app.carsearch.highlights2.HighlightsContent
import app.carsearch.highlights2.InfoContent
import app.carsearch.highlights2.ViewModelFlowCollector
import app.carsearch.highlights2.ViewModelRefreshAction
import app.ui.actions.MultiStepLambda
import function.UnaryFunction
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import androidx.compose.runtime.Composition
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Constraints
import androidx.core.view.allViews
import androidx.navigation.NavigatorProvider
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Subclasses must supply the six abstract operations below; nothing in the companion calls them,
 * so every static helper works without an instance of this class.
 */
abstract class DisplayUtils {

    abstract fun getVisibleBounds(): Rect
    abstract fun setNext(node: T2.g_2, newNext: T2.g_2?)
    abstract fun setLockOwner(node: T2.g_2, ownerThread: Thread?)
    abstract fun casNext(node: AbstractResolvableFuture<*>, expect: T2.c_2?, update: T2.c_2?): Boolean
    abstract fun casField(node: AbstractResolvableFuture<*>, field: Any?, update: Any?): Boolean
    abstract fun casTail(node: AbstractResolvableFuture<*>, expect: T2.g_2?, update: T2.g_2?): Boolean

    companion object {

        /**
         * Volatile, so a reference written on one thread is seen by later reads on any other; it
         * starts out null, so every reader has to handle the unset case.
         */
        @JvmField
        @Volatile
        var instance: B9.d_2? = null

        /**
         * Any nonzero inputType counts as editable; only an inputType of exactly 0 returns false.
         */
        @JvmStatic
        fun isEditable(text: EditText): Boolean {
            return text.inputType != 0
        }

        /**
         * Builds OkHttp Headers from alternating names and values, trimming each entry and
         * checking every pair before handing the array to Headers.headersOf. For example
         * ("Accept", " text/html ") yields one header Accept with value text/html, while
         * ("Accept") alone throws because the name has no value.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Headers {
            // An odd count means a name without a value, so it is rejected before any trimming or
            // null check.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // A null anywhere aborts the whole call; trimming happens before validation, so
            // leading and trailing spaces never reach checkHeaderName, which would reject a space.
            val trimmed = Array(namesAndValues.size) { index ->
                val item = namesAndValues[index] ?: throw IllegalArgumentException("Headers cannot be null")
                item.trim()
            }
            // names sit at even indices, each followed by its value
            for (index in trimmed.indices step 2) {
                val name = trimmed[index]
                val value = trimmed[index + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            // Spread with * because Headers.headersOf takes a vararg; the trimmed array is passed,
            // not the caller's.
            return Headers.headersOf(*trimmed)
        }

        /**
         * Fills a fresh DisplayMetrics from the window manager's default display and returns
         * widthPixels from it.
         */
        @JvmStatic
        fun screenWidth(activity: Activity): Int {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * Calls component.a() five times and applies !! to each result, so the first null result
         * throws NullPointerException and the remaining calls are not made.
         */
        @JvmStatic
        fun verifyDependencies(component: mb.f_2) {
            component.a()!!
            component.a()!!
            component.a()!!
            component.a()!!
            component.a()!!
        }

        /**
         * Adds a shadow only for a strictly positive elevation, with clipping off and
         * DefaultShadowColor for both the ambient and spot colours; an elevation of 0 or below
         * returns the modifier untouched, so priceRow's 4f always gets a shadow.
         */
        @JvmStatic
        fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier {
            val color = DefaultShadowColor
            return if (elevation.compareTo(0f) > 0) {
                modifier.shadow(elevation.dp, shape, false, color, color)
            } else {
                modifier
            }
        }

        /**
         * Returns the range re-stepped by a positive step; fromClosedRange picks the last element
         * the step actually reaches, so 1..10 stepped by 4 gives 1, 5, 9 and stops short of 10.
         */
        @JvmStatic
        fun step(range: IntRange, step: Int): IntProgression {
            val positive = step > 0
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val signedStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(range.first, range.last, signedStep)
        }

        /**
         * Half-open range from start up to but not including end, so until(0, 3) is 0..2 and
         * until(5, 5) is 5..4, an empty range.
         */
        @JvmStatic
        fun until(start: Int, end: Int): IntRange {
            // Int.MIN_VALUE - 1 would wrap to Int.MAX_VALUE and give a huge range, so that end
            // maps straight to the empty range.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        /**
         * Draws one card: a column with rounded 8dp corners, a 4dp shadow, a 1dp border in
         * ThemeColors.borderLight over a white background and 8dp vertical padding, holding the
         * title in labelBold and the value in labelMedium, both centred. summaryPrices places two
         * of these side by side. The changed mask is merged with per-argument checks into dirty so
         * the body can be skipped.
         */
        @JvmStatic
        @JvmName("infoRow")
        fun priceRow(title: String, value: String, positive: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
            composer.S(-1501594163)
            var dirty: Int
            // Each argument owns a three-bit slot in changed (title 0xe, value 0x70, positive
            // 0x380, modifier 0x1c00); when a slot is empty, the result of composer.f or
            // composer.g picks the higher of two codes for it, e.g. 4 versus 2 for title, 32
            // versus 16 for value.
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
            // 0x16db keeps bit 0 plus the first and third bit of each slot, and 1170 is
            // 2|16|128|1024, the lower code in all four slots. Worked case: changed 0 and all four
            // checks false give dirtyAll 1170, which masks back to 1170, so composer.L() runs
            // instead of the body if composer.x() also returns true; a higher code such as 4 for
            // title drops bit 1 from the masked value and the body runs.
            if ((dirtyAll and 0x16db) == 1170 && composer.x()) {
                composer.L()
            } else {
                val radius = 8f
                // Modifier order matters: the shadow comes first, then border, background and
                // padding, so the 8dp padding sits inside the border rather than outside it.
                val shadowed = shadow(modifier, 4f, RoundedCornerShape(radius.dp))
                val borderColor = ThemeColors.borderLight
                val borderShape = RoundedCornerShape(radius.dp)
                val borderBrush = SolidColor(Color(borderColor.toULong()))
                val padded = shadowed.border(1.dp, borderBrush, borderShape)
                    .background(Color.White, RoundedCornerShape(radius.dp))
                    .padding(vertical = radius.dp)
                val alignment = Alignment.CenterHorizontally
                val columnPolicy = ComposeCalls.columnPolicy(Arrangement.Top, alignment, composer, 48)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = ComposeCalls.materialize(composer, padded)
                val factory = ComposeCalls.nodeFactory
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                set(ComposeCalls.setMeasurePolicy, composer, columnPolicy)
                set(ComposeCalls.setLocalMap, composer, locals)
                val setKeyHash = ComposeCalls.setCompositeKeyHash
                // setCompositeKeyHash runs when composer.O is true or when composer.G() differs
                // from the keyHash read from composer.P; the same test recurs for every layout in
                // this file.
                if (composer.O || composer.G() != keyHash) {
                    setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                set(ComposeCalls.setModifier, composer, materialized)
                composer.R(1591393559)
                val titleStyle = TextStyles.labelBold
                text(title, null, 0L, TextAlign.Center, titleStyle, composer)
                val valueStyle = TextStyles.labelMedium
                // The colour is green when positive, ThemeColors.textSecondary otherwise.
                text(value, null, if (positive) Color.Green.value.toLong() else ThemeColors.textSecondary, TextAlign.Center,
                    valueStyle, composer)
                composer.p(false)
                composer.p(true)
            }
            // The restart lambda is registered only when composer.r() returns non-null and is
            // built from the same four arguments and the original changed.
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(InfoContent(title, value, positive, modifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Collects five view-model streams into Compose state, derives a summary from two of them,
         * keeps a scroll state, starts two effects and hands everything to HighlightsContent
         * inside a full-size white surface. The restart lambda carries the view model, onScroll
         * and changed.
         */
        @JvmStatic
        @JvmName("HighlightsContent")
        fun highlightsScreen(viewModel: CarSearchHighlightsViewModel, onScroll: UnaryFunction, composer: Composer, changed: Int) {
            composer.S(-981920024)
            // Local names differ from the properties collected: removing holds isLoading,
            // refreshing holds errorMessage, highlights holds selectedIdState and total holds
            // valueRange; keep that mapping in mind when changing what HighlightsContent receives.
            val removing = composer.call { viewModel.isLoading.collectAsState() }
            val refreshing = composer.call { viewModel.errorMessage.collectAsState() }
            val highlights = composer.call { viewModel.selectedIdState.collectAsState() }
            val total = composer.call { viewModel.valueRange.collectAsState() }
            val prospectPrices = composer.call { viewModel.depreciationAnalysis.collectAsState() }
            var summaryRef = composer.G()
            val empty = Composer.Empty
            // The derived state built from highlights and prospectPrices is created only when
            // composer.G() yields Composer.Empty, then passed to composer.a0; on other passes the
            // value from G() is cast to State and used as is.
            if (summaryRef == empty) {
                summaryRef = derivedStateOf(MultiStepLambda(highlights, 16, prospectPrices) as () -> Any?)
                composer.a0(summaryRef)
            }
            val summary = summaryRef as State<*>
            val listState = composer.call { rememberScrollState() }
            val firstVisibleIndex = listState.value
            // Both composer.f calls run on every pass because or does not short-circuit; the
            // collector is rebuilt when either reports true or when G() yields Composer.Empty.
            val scrollKeysChanged = composer.f(onScroll) or composer.f(listState)
            var scrollEffect = composer.G()
            if (scrollKeysChanged || scrollEffect == empty) {
                scrollEffect = ViewModelFlowCollector(onScroll, listState, null)
                composer.a0(scrollEffect)
            }
            // LaunchedEffect cancels and restarts its coroutine whenever its key changes, so the
            // collector relaunches each time listState.value, the scroll value read on this pass,
            // differs from the previous one.
            composer.call { LaunchedEffect(firstVisibleIndex, scrollEffect as suspend CoroutineScope.() -> Unit) }
            // Keyed on Unit, so the refresh action starts once when this call enters the
            // composition and is not restarted by recomposition.
            composer.call { LaunchedEffect(Unit, ViewModelRefreshAction(viewModel, null) as suspend CoroutineScope.() -> Unit) }
            val fillMax = Modifier.fillMaxSize()
            // The content lambda is created through composableLambda with a fixed key and captures
            // the view model, the scroll state and the states collected above.
            surface(fillMax, Color.White, composer,
                composableLambda(composer, -1380208852, true, HighlightsContent(viewModel, listState, removing, refreshing, prospectPrices, summary, total)))
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(HighlightsContentLambda(viewModel, onScroll, changed, 3) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows summary.content as labelSmall text in ThemeColors.iconMuted with 16dp above and
         * below. It has no skip check, so the text is emitted on every pass that calls it; the
         * restart lambda calls it again with bit 0 of changed set.
         */
        @JvmStatic
        @JvmName("depreciationDetails")
        fun summaryTitle(summary: HighlightSummary, composer: Composer, changed: Int) {
            composer.S(1333327635)
            val style = TextStyles.labelSmall
            val color = ThemeColors.iconMuted
            val padded = Modifier.padding(vertical = 16f.dp)
            text(summary.content, padded, color, null, style, composer)
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope { restarted, _ -> summaryTitle(summary, restarted, changed or 1) }
            }
        }

        /**
         * Lays out the depreciation summary as three nested layouts: a full-size white box, a
         * column with 16dp vertical padding and 8dp gaps, and a row with 16dp gaps holding two
         * priceRow cards of equal weight, one for summary.depreciation and one for
         * summary.forecastedDepreciation. Each label is a string resource formatted with that
         * period's months and upper-cased; each value is the amount with two decimals followed by
         * the currency symbol.
         */
        @JvmStatic
        @JvmName("depreciationSummary")
        fun summaryPrices(summary: HighlightSummary, composer: Composer, changed: Int) {
            composer.S(478149809)
            val fillMax = Modifier.fillMaxSize()
            val background = fillMax.background(Color.White, RectangleShape)
            val boxPolicy = ComposeCalls.boxPolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = ComposeCalls.materialize(composer, background)
            // One node factory and the same four setter references serve the box, column and row,
            // each opened with the same U, then l or d0 chosen by O, then the key-hash test.
            val factory = ComposeCalls.nodeFactory
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = ComposeCalls.setMeasurePolicy
            set(setPolicy, composer, boxPolicy)
            val setLocals = ComposeCalls.setLocalMap
            set(setLocals, composer, boxLocals)
            val setKeyHash = ComposeCalls.setCompositeKeyHash
            if (composer.O || composer.G() != boxKeyHash) {
                setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeCalls.setModifier
            set(setModifier, composer, boxModifier)
            composer.R(1811599927)
            // 16dp is used twice: as the column's vertical padding and as the gap between the two
            // cards.
            val spacing = 16f
            val columnModifier = fillMax.padding(vertical = spacing.dp)
            val start = Alignment.Start
            val columnPolicy = ComposeCalls.columnPolicy(Arrangement.spacedBy(8.dp), start, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = ComposeCalls.materialize(composer, columnModifier)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            set(setPolicy, composer, columnPolicy)
            set(setLocals, composer, columnLocals)
            if (composer.O || composer.G() != columnKeyHash) {
                setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            set(setModifier, composer, columnMaterialized)
            composer.R(-1511380563)
            val rowPolicy = ComposeCalls.rowPolicy(Arrangement.spacedBy(spacing.dp), Alignment.CenterVertically, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = ComposeCalls.materialize(composer, fillMax)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            set(setPolicy, composer, rowPolicy)
            set(setLocals, composer, rowLocals)
            if (composer.O || composer.G() != rowKeyHash) {
                setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            set(setModifier, composer, rowMaterialized)
            composer.R(1293712401)
            val firstFormatted = String.format(string(2131886156, composer), summary.depreciation.months)
            val locale = Locale.ROOT
            // Locale.ROOT makes upper-casing independent of the device language, so letters such
            // as i are not mapped to language-specific forms.
            val firstLabel = firstFormatted.uppercase(locale)
            val firstAmount = summary.depreciation.value
            val currency = summary.currency
            // The decimal mark follows the default locale: amount 1234.5 with a code no locale
            // knows, say "XYZ", becomes "1234.50 XYZ" under an English locale. positive is true
            // only above 0.0, so an amount of zero counts as not positive.
            priceRow(firstLabel, String.format("%.2f %s", firstAmount, currencySymbol(currency)), firstAmount > 0.0,
                ComposeCalls.weight(1f), composer, 0)
            val secondLabel = String.format(string(2131886155, composer), summary.forecastedDepreciation.months).uppercase(locale)
            val secondAmount = summary.forecastedDepreciation.value
            priceRow(secondLabel, String.format("%.2f %s", secondAmount, currencySymbol(currency)), secondAmount > 0.0,
                ComposeCalls.weight(1f), composer, 0)
            // Three p(false)/p(true) pairs follow, one per layout opened above; adding or removing
            // a layout here means adding or removing a pair to match.
            composer.p(false)
            composer.p(true)
            composer.p(false)
            composer.p(true)
            composer.p(false)
            composer.p(true)
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope { restarted, _ -> summaryPrices(summary, restarted, changed or 1) }
            }
        }

        /**
         * Full-size column whose only child is a title string resource in bodyMedium and
         * ThemeColors.textPrimary, aligned to the start with 16dp below it.
         */
        @JvmStatic
        fun highlightsHeader(viewModel: CarSearchHighlightsViewModel, composer: Composer, changed: Int) {
            composer.S(-1646316097)
            if ((changed and 1) == 0 && composer.x()) {
                composer.L()
            } else {
                val fillMax = Modifier.fillMaxSize()
                val arrangement = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy = ComposeCalls.columnPolicy(arrangement, start, composer, 0)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = ComposeCalls.materialize(composer, fillMax)
                val factory = ComposeCalls.nodeFactory
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                set(ComposeCalls.setMeasurePolicy, composer, columnPolicy)
                set(ComposeCalls.setLocalMap, composer, locals)
                val setKeyHash = ComposeCalls.setCompositeKeyHash
                if (composer.O || composer.G() != keyHash) {
                    setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                set(ComposeCalls.setModifier, composer, materialized)
                composer.R(-2070399563)
                val title = string(2131886266, composer)
                val style = TextStyles.bodyMedium
                val color = ThemeColors.textPrimary
                text(title,
                    ComposeCalls.align(start).padding(bottom = 16f.dp),
                    color, null, style, composer)
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // Restarts pass changed or 1, which sets bit 0, so a restarted call never takes
                // the skip branch above and always rebuilds the column.
                scope.updateScope { restarted, _ -> highlightsHeader(viewModel, restarted, changed or 1) }
            }
        }

        // Waits for final-pass events until no pointer is pressed any more.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
            // Starts from currentEvent rather than awaiting, so it returns without suspending when
            // no pointer in the current event is pressed; after that it looks only at Final-pass
            // events, the last pass each event goes through.
            var changes = currentEvent.changes as List<*>
            while (changes.any { (it as PointerInputChange).pressed }) {
                changes = (awaitPointerEvent(PointerEventPass.Final) as PointerEvent).changes as List<*>
            }
        }

        /**
         * Walks the view and all of its descendants; for every entry in each view's listener
         * holder it disposes the composition reached through the c property when one is set, sets
         * c to null and calls requestLayout.
         */
        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            val views = view.allViews.iterator()
            while (views.hasNext()) {
                // Calling poolingContainerListenerHolder here attaches an empty holder tag to any
                // view that had none, so after this walk every view in the tree carries one.
                val listeners = poolingContainerListenerHolder(views.next() as View).a
                // Entries are visited from the last index down to 0, the reverse of their list
                // order.
                for (index in listeners.lastIndex downTo 0) {
                    val composeView = (listeners[index] as E0.O0_2).a
                    val composition = composeView.c
                    if (composition != null) {
                        composition.d()
                    }
                    // c is cleared even when it was already null, and requestLayout runs for every
                    // entry, disposed or not.
                    composeView.c = null
                    composeView.requestLayout()
                }
            }
        }

        /**
         * Accepts only non-empty names made of characters from '!' (0x21) to '~' (0x7e): spaces,
         * control characters, DEL and anything non-ASCII fail. For "Content Type" the space at
         * index 7 fails with a message showing 0x20 and the full name.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            val length = name.length
            for (index in 0 until length) {
                val charAt = name[index]
                if ('!' > charAt || charAt >= '\u007f') {
                    val message = format("Unexpected char %#04x at %d in header name: %s", charAt.code, index, name)
                    throw IllegalArgumentException(message.toString())
                }
            }
        }

        /**
         * Values may be empty and may contain tabs; every other character must lie between space
         * (0x20) and '~' (0x7e). For a value with a newline at index 1, the message reports 0x0a
         * at 1 and the header name.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val length = value.length
            for (index in 0 until length) {
                val charAt = value[index]
                if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                    val message = format("Unexpected char %#04x at %d in %s value", charAt.code, index, name)
                    // the value is left out of the message for sensitive headers
                    val fullMessage = (if (isSensitiveHeader(name)) "" else "$value: ") + message
                    throw IllegalArgumentException(fullMessage)
                }
            }
        }

        /**
         * Returns max only when value is strictly greater; a NaN value compares false and comes
         * back unchanged.
         */
        @JvmStatic
        @JvmName("minFloat")
        fun coerceAtMost(value: Float, max: Float): Float {
            return if (value > max) max else value
        }

        /**
         * A range with min equal to max is allowed and pins the result to that value; only min
         * above max throws. A NaN value passes both comparisons and is returned as NaN.
         */
        @JvmStatic
        fun coerceIn(value: Double, min: Double, max: Double): Double {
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

        /**
         * This Int overload is the one finalConstraints uses to clamp the intrinsic width between
         * the constraint bounds, e.g. coerceIn(121, 0, 300) returns 121 and coerceIn(400, 0, 300)
         * returns 300.
         */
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

        /**
         * Delegates to TypedValue.applyDimension with the activity's display metrics; the Float
         * result is returned without rounding.
         */
        @JvmStatic
        fun dpToPx(activity: Activity, dp: Float): Float {
            return TypedValue.applyDimension(1, dp, activity.resources.displayMetrics)
        }

        /**
         * Computes text layout constraints from packed incoming constraints: a width limit chosen
         * from softWrap, overflow and the incoming bounds, narrowed to the intrinsic width, capped
         * at 262142 and paired with a height limit from maxAllowedForSize, then packed again
         * through createConstraints.
         */
        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val unbounded = Int.MAX_VALUE
            var maxWidth: Int
            // The width stays unbounded when text neither wraps nor has overflow 2, or when the
            // incoming constraints have no bounded width; otherwise it starts at the incoming
            // maxWidth.
            if (!softWrap && overflow != 2 || !Constraints(constraints).hasBoundedWidth) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = Constraints(constraints).maxWidth
            }
            // Unless min and max width already match, the rounded-up intrinsic width is clamped
            // into them. Worked case: bounds 0..300 with intrinsic 120.3 give ceil 121 and width
            // 121; unbounded width with minWidth 0 also ends at 121, because MAX_VALUE survives
            // only if minWidth equals it or the intrinsic width rounds up to it. A NaN intrinsic
            // width makes roundToInt throw.
            if (Constraints(constraints).minWidth != maxWidth) {
                maxWidth = coerceIn(ceil(maxIntrinsicWidth).roundToInt(), Constraints(constraints).minWidth, maxWidth)
            }
            val maxHeight = Constraints(constraints).maxHeight
            // Math.min(0, 262142) is always 0, so the returned minimum width is 0 whatever the
            // incoming constraints.
            val minWidth = Math.min(0, 262142)
            val width: Int
            if (maxWidth == Int.MAX_VALUE) {
                width = Int.MAX_VALUE
            } else {
                width = Math.min(maxWidth, 262142)
            }
            // When width is unbounded the height limit is derived from minWidth, which is 0,
            // instead of from width.
            val heightLimit = maxAllowedForSize(if (width == Int.MAX_VALUE) minWidth else width)
            val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
            // The minimum height is min(heightLimit, 0), which is 0 unless heightLimit is
            // negative; the maximum is the incoming maxHeight capped at heightLimit, or unbounded
            // when the incoming height is.
            return createConstraints(minWidth, width, Math.min(heightLimit, 0), height)
        }

        /**
         * Scans installed locales in order until one's currency has the given code and returns
         * that currency's symbol, which Currency.getSymbol renders for the default locale; with no
         * match the code itself comes back, so "XYZ" yields "XYZ".
         */
        @JvmStatic
        @JvmName("formatUnit")
        fun currencySymbol(currencyCode: String): String {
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
            return currencyCode
        }

        @JvmStatic
        fun navigatorName(navigatorClass: Class<*>): String {
            val names = annotationNames
            var name = names[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                // A missing annotation and an empty value both throw IllegalArgumentException
                // naming the class, and nothing is cached for that class.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                }
                names[navigatorClass] = name
            }
            return name
        }

        /**
         * Returns null for an absent key instead of letting getString throw; a key mapped to
         * JSONObject.NULL still passes has, so it reaches getString rather than yielding null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(json: JSONObject, key: String): String? {
            if (json.has(key)) {
                return json.getString(key)
            }
            return null
        }

        /**
         * Returns the listener holder stored as a tag on the view under a fixed resource id,
         * creating and storing an empty one on first request, so repeated calls for the same view
         * return the same holder.
         */
        @JvmStatic
        fun poolingContainerListenerHolder(view: View): H1.a {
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
            // The application context is preferred and the passed context is used only when
            // applicationContext is null; the preferences file is named
            // com.google.firebase.messaging and opened with mode 0.
            return (applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", 0)
        }
    }
}

// Members of the served libraries that the library branches above use but that those libraries
// keep private, reached by reflection under the names the branches use: AbstractComposeView's
// composition, Constraints' size packing and NavigatorProvider's cache of navigator names.
private val compositionField = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }
/**
 * Reads and writes AbstractComposeView's private composition field through the Field looked up
 * once when this file's top-level members are first used; writing null is how
 * callPoolingContainerOnRelease drops a disposed composition.
 */
private var AbstractComposeView.c: Composition?
    get() = compositionField.get(this) as Composition?
    set(value) = compositionField.set(this, value)
/**
 * Forwards to Composition.dispose; callPoolingContainerOnRelease calls it before clearing c.
 */
private fun Composition.d() = dispose()

/**
 * Initialized together with compositionField when this file's top-level members are first used, so
 * a failed lookup in either one surfaces as an initializer error for both.
 */
private val constraintsKt = Class.forName("androidx.compose.ui.unit.ConstraintsKt")
/**
 * The method is looked up and made accessible on every call; its result is the height limit
 * finalConstraints pairs with a given width.
 */
private fun maxAllowedForSize(size: Int) =
    constraintsKt.getDeclaredMethod("maxAllowedForSize", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(null, size) as Int
/**
 * Packs the four bounds into the Long that finalConstraints returns; like maxAllowedForSize, the
 * method is looked up on every call.
 */
private fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) =
    constraintsKt.getDeclaredMethod("createConstraints", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).invoke(null, minWidth, maxWidth, minHeight, maxHeight) as Long

/**
 * A get() accessor, so the private field is looked up and made accessible on every read; the map
 * returned is the field's own object, so navigatorName's writes go straight into
 * NavigatorProvider's cache.
 */
@Suppress("UNCHECKED_CAST")
private val annotationNames
    get() = NavigatorProvider::class.java.getDeclaredField("annotationNames").apply { isAccessible = true }.get(null) as MutableMap<Class<*>, String>
