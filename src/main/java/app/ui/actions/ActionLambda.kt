/*
 * Routes many small callbacks through one Function1 class: the id given at construction picks a
 * branch in invoke, and receiver is the object that branch works on, cast to the type that branch
 * expects. The branches draw borders for generic, rounded and rectangular outlines, turn scroll
 * deltas into integer positions, set bottom-sheet drag and menu titles, start search sessions,
 * collect alignment lines, handle login results, render type projections as text, clean up file
 * stores and load search criteria. State is kept in the receivers and in a few static holders: the
 * change-notifier flag, the active-file registry and the app config. A receiver or argument whose
 * type does not match the chosen id fails with ClassCastException at the first cast.
 */
package app.ui.actions

import app.listing.HomeFeedAdapter as CarAdapter
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.CancellationSignal
import android.util.Log
import android.view.View
import canvasdraw.CanvasScope
import canvasdraw.DrawEntity
import androidx.compose.ui.graphics.drawscope.Fill as FillStyle
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import kotlinx.coroutines.channels.SendChannel as SignalChannel
import collect.TargetCollector
import com.jaldero.R
import com.jaldero.fragments.favourites.FavouritesFragment
import com.jaldero.fragments.home.ExploreFragment
import com.jaldero.fragments.login.LoginPrivacyFragment
import com.jaldero.lib.AppDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.main.AppConfig
import core.UiThread
import corners.CornerMath
import datastore.FailedState
import datastore.FileStore
import app.login.views.ActionTask as ErrorDialogTask
import androidx.compose.ui.draw.CacheDrawScope as CacheScope
import drawops.DrawOps
import kotlin.NoWhenBranchMatchedException as UnmatchedCaseException
import favourites.FavouritesAction
import focus.TargetNode
import androidx.compose.ui.geometry.Offset as OffsetBox
import androidx.compose.ui.geometry.RoundRect as RoundedRect
import geometry.SizeOps
import input.FloatSource
import input.InputListener
import input.InputObserver
import intsizes.IntSizeOps
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job as CancellableJob
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import androidx.compose.ui.graphics.layer.GraphicsLayer as Layer
import androidx.compose.ui.layout.AlignmentLine as LineKey
import androidx.compose.ui.layout.MeasurePolicy as MeasureRule
import lazylayout.LayoutPass
import lazylayout.LazyScroller
import app.search.ExceptionError as HttpFailure
import app.search.Failure as LoginFailure
import app.search.Result as LoginResult
import app.search.Success as LoginSuccess
import app.search.NoDataError as MissingFields
import app.search.JsonError as SerializationFailure
import app.search.MessageError as ServerMessage
import app.search.CancelledError as UnexpectedFormat
import search.FendaTo as Car
import search.SearchQuery as SavedSearch
import nodes.AlignmentCollector
import nodes.AlignmentOwner
import offsets.OffsetPacking
import app.bottomsheet.HighlightsFragment as OptionsSheetFragment
import org.json.JSONException
import org.json.JSONObject
import paint.AndroidDrawCanvas
import paint.BitmapImage
import paint.BlendFilters
import paint.CanvasDefaults
import androidx.compose.ui.graphics.Color as Colors
import paint.DrawCanvas
import androidx.compose.ui.graphics.Outline.Generic as GenericOutline
import paint.ImageConfig
import paint.PaintSource
import androidx.compose.ui.graphics.AndroidPath as PathImpl
import androidx.compose.ui.graphics.Outline.Rectangle as RectOutline
import androidx.compose.ui.graphics.Outline.Rounded as RoundedOutline
import androidx.compose.ui.graphics.SolidColor as SolidPaint
import paint.TintFilter
import app.criteria.CriteriaParser
import platform.ChangeNotifier
import platform.DisposeAction
import platform.LayerView
import platform.ViewObserver
import androidx.compose.ui.draw.DrawResult as DrawOutcome
import search.SearchSessionObserver
import semantics.SemanticsEntry
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import semantics.SemanticsWriter
import sessions.SessionStore
import shapes.RoundRectChecks
import shapes.SizePacking
import sheets.DrawCallback
import app.bottomsheet.HighlightsFragment as FilterSheetFragment
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import androidx.compose.runtime.MutableState as MutableValue
import tasks.IndexedTask
import time.Timestamp
import transforms.Transform
import app.searches.ui.Reloadable as ReloadTrigger
import units.DpOps
import widgets.LayoutHost
import widgets.PositionMapper

/**
 * id selects the branch run by invoke and never changes; receiver is the per-branch target object,
 * and each branch casts it to its own type, so the pair must be built together with matching
 * types.
 */
class ActionLambda(@JvmField val id: Int, @JvmField val receiver: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Takes the single argument, runs the branch for id and returns that branch's result: Unit for
     * side-effect branches, true for the collector branches, a Float for the scroll branches, a
     * String for type projections, or a draw result for the border branch; ids above 28 all take
     * the file-store branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (id) {
            // Border drawing: computes a pixel stroke width, then picks a drawing strategy by
            // outline kind (generic path, rounded rectangle or plain rectangle) and whether the
            // stroke is wide enough to cover the shape.
            0 -> {
                val onDrawWithContent = obj as CacheScope
                val node = receiver as BorderNode
                val width = node.width
                val drawResult: DrawOutcome
                // The border is drawn only when the scaled width is non-negative and both sides of
                // the size are positive; otherwise the content is drawn with no border.
                if (onDrawWithContent.density() * width >= 0.0f && SizeOps.minDimension(onDrawWithContent.params.size()) > 0.0f) {
                    // A zero width gives a one-pixel stroke; any other width is scaled by density
                    // and rounded up, e.g. 1.5 at density 2 gives 3.
                    val strokeWidth = if (DpOps.areEqual(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(onDrawWithContent.density() * node.width)
                    }
                    val minDimension = SizeOps.minDimension(onDrawWithContent.params.size())
                    val two = 2f
                    // The stroke is capped at half the shorter side, rounded up: for a 100 by 40
                    // size and stroke 3, ceil(20) = 20, so min stays 3.
                    val min = min(strokeWidth, ceil(minDimension / two))
                    val halfStroke = min / two
                    // The stroke is centred on its path, so the rectangle is inset by half the
                    // stroke: with min 3, the top-left is (1.5, 1.5) and the size is 97 by 37.
                    val topLeft = OffsetPacking.pack(halfStroke, halfStroke)
                    val borderSize = SizePacking.pack(
                        SizeOps.width(onDrawWithContent.params.size()) - min,
                        SizeOps.height(onDrawWithContent.params.size()) - min
                    )
                    // With the cap above, doubled exceeds the shorter side only when that side is
                    // odd after capping: a side of 5 gives min 3 and doubled 6 > 5, while a side
                    // of 4 gives min 2 and doubled 4, which is not greater.
                    val doubledStroke = min * two
                    // The stroke covers the whole shape, so it is filled instead of outlined
                    val fillArea = doubledStroke > SizeOps.minDimension(onDrawWithContent.params.size())
                    val outline = node.shape.createOutline(
                        onDrawWithContent.params.size(),
                        onDrawWithContent.params.getLayoutDirection(),
                        onDrawWithContent
                    )
                    // A generic outline is an arbitrary path; unless the area is filled, it is
                    // rendered once into a cached bitmap and drawn from there.
                    if (outline is GenericOutline) {
                        val brush = node.brush
                        if (!fillArea) {
                            val tintFilter: TintFilter?
                            val imageConfig: Int
                            // A solid brush is applied later as a tint filter over the cached
                            // bitmap, choosing the platform blend filter on API 29 and above and a
                            // PorterDuff filter below; any other brush gets no filter and image
                            // config 0.
                            if (brush is SolidPaint) {
                                val color = brush.color
                                tintFilter = TintFilter(
                                    color, 5,
                                    if (Build.VERSION.SDK_INT >= 29) BlendFilters.factory.create(color, 5)
                                    else PorterDuffColorFilter(PaintSource.toArgb(color), PaintSource.toPorterDuffMode(5))
                                )
                                imageConfig = 1
                            } else {
                                tintFilter = null
                                imageConfig = 0
                            }
                            val outlinePath = outline.path
                            val bounds = outlinePath.bounds()
                            // The border cache is created lazily and kept on the node, so the
                            // path, bitmap, canvas and draw scope are reused across draws.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = PaintSource.newPath()
                                cache.path = borderPath
                            }
                            val pathImpl = borderPath as PathImpl
                            // The shared path is reset before reuse; the bounds rectangle is added
                            // and then combined with the outline path by operation 0, giving the
                            // region that is painted over the stroke below.
                            pathImpl.reset()
                            DrawOps.addRect(borderPath, bounds)
                            pathImpl.op(pathImpl, outlinePath, 0)
                            val imageRef = Ref.ObjectRef<BitmapImage>()
                            // The bitmap size is the outline bounds rounded up to whole pixels,
                            // packed with the width in the high 32 bits and the height in the low
                            // 32 bits, which the createImage call below unpacks.
                            val imageSize = IntSizeOps.pack(ceil(bounds.width()).toInt(), ceil(bounds.height()).toInt())
                            val imageCache = node.borderCache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) ImageConfig(image.config()) else null
                            var configMatches = false
                            // An existing bitmap whose config equals 0 matches any requested
                            // config; any other existing bitmap matches only if its config equals
                            // the one needed for this brush; with no bitmap the flag stays false.
                            if (currentConfig == null || !ImageConfig.same(currentConfig.value, 0)) {
                                val configAgain = if (image != null) ImageConfig(image.config()) else null
                                if (configAgain is ImageConfig && imageConfig == configAgain.value) {
                                    configMatches = true
                                }
                            } else {
                                configMatches = true
                            }
                            // Reuse the cached bitmap only when it is large enough and has a usable config
                            if (!(image != null && canvas != null &&
                                    !(SizeOps.width(onDrawWithContent.params.size()) > image.bitmap.width) &&
                                    !(SizeOps.height(onDrawWithContent.params.size()) > image.bitmap.height) &&
                                    configMatches)
                            ) {
                                // A new bitmap is sized to the outline bounds and given its own
                                // Android canvas, and both replace the cached ones.
                                image = PaintSource.createImage((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), imageConfig)
                                imageCache.image = image
                                CanvasDefaults.emptyCanvas
                                val androidCanvas = AndroidDrawCanvas()
                                canvas = androidCanvas
                                androidCanvas.nativeCanvas = Canvas(image.bitmap)
                                imageCache.canvas = canvas
                            }
                            // The cached draw scope is borrowed: its density, direction, canvas
                            // and size are saved here, pointed at the bitmap, and put back after
                            // drawing.
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                imageCache.drawScope = drawScope
                            }
                            val drawSize = IntSizeOps.toSize(imageSize)
                            val layoutDirection = onDrawWithContent.params.getLayoutDirection()
                            val drawParams = drawScope.drawParams
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = onDrawWithContent
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas!!
                            drawParams.size = drawSize
                            canvas.save()
                            // The bitmap is cleared over its whole size with black and blend mode
                            // 58 before drawing, so pixels left by a previous draw are removed.
                            DrawOps.drawRect(drawScope, Colors.black, drawSize, 0.0f, 58)
                            // Translating by minus the bounds origin moves the outline's top-left
                            // onto the bitmap's origin, e.g. bounds starting at (10, 4) are
                            // shifted by (-10, -4).
                            val translateX = -bounds.left
                            val translateY = -bounds.top
                            val drawingContext = drawScope.drawContext
                            (drawingContext.transform as Transform).translate(translateX, translateY)
                            try {
                                val path = outline.path
                                // The outline is stroked at twice the stroke width; since the
                                // stroke is centred on the path, it reaches min pixels on each
                                // side of the outline.
                                DrawOps.drawPath(drawScope, path, brush, 0.0f, StrokeStyle(doubledStroke, 0.0f, 0, 0, 30), 52)
                                val one = 1f
                                // Each scale factor grows its side by exactly one pixel around the
                                // centre, e.g. a width of 100 scales by 1.01, so the region drawn
                                // next slightly overlaps the outline edge.
                                val scaleX = (SizeOps.width(drawingContext.size()) + one) / SizeOps.width(drawingContext.size())
                                val scaleY = (SizeOps.height(drawingContext.size()) + one) / SizeOps.height(drawingContext.size())
                                val pivot = drawScope.center()
                                val savedSize = drawingContext.size()
                                drawingContext.canvas().save()
                                // Nested finally blocks undo the scale, size and translation in
                                // reverse order even if a draw throws, leaving the shared scope
                                // reusable.
                                try {
                                    (drawingContext.transform as Transform).scale(scaleX, scaleY, pivot)
                                    DrawOps.drawPath(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawingContext.canvas().restore()
                                    drawingContext.setSize(savedSize)
                                }
                            } finally {
                                (drawingContext.transform as Transform).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            // Restoring the saved parameters returns the borrowed draw scope to
                            // its previous owner state.
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The bitmap is handed to the draw command through an ObjectRef,
                            // together with the bounds, pixel size and optional tint filter.
                            image!!.bitmap.prepareToDraw()
                            imageRef.element = image
                            return onDrawWithContent.onDrawWithContent(CachedBorderDraw(bounds, imageRef, imageSize, tintFilter))
                        }
                        // When the stroke covers the shape, the generic outline is drawn directly
                        // with the brush instead of through a bitmap.
                        drawResult = onDrawWithContent.onDrawWithContent(PathBorderDraw(outline, 0, brush))
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // A simple round rectangle is drawn as a stroked round rect; the fill
                        // flag, top-left radius, half stroke, stroke, inset offset and inset size
                        // are passed along.
                        if (RoundRectChecks.isSimple(roundRect)) {
                            val stroke = StrokeStyle(min, 0.0f, 0, 0, 30)
                            drawResult = onDrawWithContent.onDrawWithContent(
                                RoundRectBorderDraw(fillArea, brush, roundRect.topLeftRadius, halfStroke, min, topLeft, borderSize, stroke)
                            )
                        } else {
                            // Other round rectangles reuse the cached path: the outer round rect
                            // is added, and unless the area is filled, an inner one is combined
                            // with it to leave a ring.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = PaintSource.newPath()
                                cache.path = borderPath
                            }
                            val pathImpl = borderPath as PathImpl
                            pathImpl.reset()
                            DrawOps.addRoundRect(pathImpl, roundRect)
                            if (!fillArea) {
                                val innerPath = PaintSource.newPath()
                                // The inner rectangle is inset by min on every side: for width 100
                                // and min 3 it runs from 3 to 97.
                                val right = roundRect.width() - min
                                val bottom = roundRect.height() - min
                                // Each corner radius is shrunk by the stroke width, so the inner
                                // corners follow the outer ones.
                                val topLeftCorner = CornerMath.shrink(min, roundRect.topLeftRadius)
                                val topRightCorner = CornerMath.shrink(min, roundRect.topRightRadius)
                                val bottomLeftCorner = CornerMath.shrink(min, roundRect.bottomLeftRadius)
                                val bottomRightCorner = CornerMath.shrink(min, roundRect.bottomRightRadius)
                                // The corners are passed in the order top-left, top-right,
                                // bottom-right, bottom-left.
                                DrawOps.addRoundRect(
                                    innerPath,
                                    RoundedRect(min, min, right, bottom, topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner)
                                )
                                pathImpl.op(pathImpl, innerPath, 0)
                            }
                            // The built path, outer only when filling or a ring otherwise, is
                            // drawn with the brush.
                            drawResult = onDrawWithContent.onDrawWithContent(PathBorderDraw(pathImpl, 1, brush))
                        }
                    } else {
                        // Only the three outline kinds are handled; any other kind throws.
                        if (outline !is RectOutline) {
                            throw UnmatchedCaseException()
                        }
                        val brush = node.brush
                        // A filled rectangle covers the whole size from the origin; otherwise the
                        // inset offset and size are stroked at width min.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) onDrawWithContent.params.size() else borderSize
                        val style = if (fillArea) FillStyle.instance else StrokeStyle(min, 0.0f, 0, 0, 30)
                        drawResult = onDrawWithContent.onDrawWithContent(RectBorderDraw(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    // A negative width or an empty size skips the border and draws only the
                    // content.
                    drawResult = onDrawWithContent.onDrawWithContent(ContentOnlyDraw.instance)
                }
                return drawResult
            }
            // Press handler: triggers the node's handler only while the node is enabled; the press
            // position is not used.
            1 -> {
                val position = (obj as OffsetBox).packed
                val node = receiver as PressHandlerNode
                if (node.enabled) {
                    node.handler.trigger()
                }
                return Unit
            }
            // Scroll by a float delta while keeping the stored position an integer; the fractional
            // part is carried in the accumulator.
            2 -> {
                val floatValue = (obj as Number).toFloat()
                val position = receiver as ScrollPosition
                // Example: current 10, delta 2.3, accumulator 0.4 and max 20 give target 12.7,
                // which stays in range; consumed is 2.7, rounded 3, so current becomes 13 and the
                // accumulator -0.3.
                val target = position.current.getInt() + floatValue + position.accumulator
                val clamped = target.coerceIn(0.0f, position.max.getInt().toFloat())
                // When the target is clamped, e.g. max 12 with the same inputs, consumed is 2,
                // current becomes 12, and the accumulator is 0.
                val withinBounds = target == clamped
                val current = position.current
                val consumed = clamped - current.getInt()
                val rounded = Math.round(consumed)
                current.setInt(current.getInt() + rounded)
                position.accumulator = consumed - rounded
                // Inside the range the whole delta counts as consumed; at an edge only the clamped
                // amount is reported.
                return if (!withinBounds) consumed else floatValue
            }
            // Enables or disables dragging of the bottom sheet that hosts this fragment;
            // requireView throws if the fragment has no view.
            3 -> {
                val booleanValue = obj as Boolean
                val parent = (receiver as FilterSheetFragment).requireView().parent
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.setDraggable(booleanValue)
                return Unit
            }
            // Cancels the job when it is invoked; the passed cause is not forwarded.
            4 -> {
                val cause = obj as Throwable?
                (receiver as CancellableJob).cancel(null)
                return Unit
            }
            // Replaces the measure policy on the host's layout node.
            5 -> {
                val measurePolicy = obj as MeasureRule
                (receiver as LayoutHost).layoutNode.measurePolicy = measurePolicy
                return Unit
            }
            // Maps a packed position through the mapper's anchor and limits and returns it wrapped
            // as an Offset.
            6 -> {
                val position = (obj as OffsetBox).packed
                val mapper = receiver as PositionMapper
                val mapped = PositionMapper.map(mapper, mapper.anchor, position, mapper.limits)
                return OffsetBox(mapped)
            }
            // Same draggable toggle as id 3, for the other sheet fragment's host view.
            7 -> {
                val booleanValue = obj as Boolean
                val parent = (receiver as OptionsSheetFragment).requireView().parent
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.setDraggable(booleanValue)
                return Unit
            }
            // Starts a search session for the term only if no stored session timestamp exists, the
            // stored value does not parse as a Long, or at least one whole day has passed since
            // it.
            8 -> {
                val term = obj as String
                val tracker = (receiver as SearchSessionObserver).tracker
                val store = tracker.storage as SessionStore
                val storedTimestamp = store.preferences.readString("session_timestamp", null)
                var lastTimestamp: Long? = null
                if (storedTimestamp != null) {
                    try {
                        lastTimestamp = storedTimestamp.toLong()
                    } catch (e: Throwable) {
                        // An unreadable timestamp counts as no previous session
                    }
                }
                if (lastTimestamp != null) {
                    val sessionStart = Timestamp(lastTimestamp).normalized()
                    val elapsed = Timestamp().normalized().millis() - sessionStart.millis()
                    // Converting to days truncates, so 23 hours counts as 0 days and the new
                    // search joins the current session.
                    if (TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS).toInt() < 1) {
                        return Unit
                    }
                }
                tracker.startSession(Timestamp().millis(), term)
                return Unit
            }
            // Item click: looks up the item at the given position and passes it and the position
            // to the adapter's click callback; the position must be a valid index into items.
            9 -> {
                val intValue = (obj as Number).toInt()
                val adapter = receiver as CarAdapter
                val onCarClick = adapter.scope
                val car = adapter.items[intValue]
                (onCarClick as Function2<Car, Int, Any?>).invoke(car as Car, intValue)
                return Unit
            }
            // Alignment lines: for a placed child, adds its lines and then re-adds them in each
            // outer coordinator up to the collector owner's inner coordinator.
            10 -> {
                val owner = obj as AlignmentOwner
                if (owner.isPlaced()) {
                    // Stale alignment values are recomputed by laying out the children before they
                    // are read.
                    if (owner.alignment().needsRecalc) {
                        owner.layoutChildren()
                    }
                    val collector = receiver as AlignmentCollector
                    for (entry in owner.alignment().lineValues.entries) {
                        AlignmentCollector.addLine(collector, entry.key as LineKey, (entry.value as Number).toInt(), owner.innerCoordinator())
                    }
                    // The wrappedBy chain must reach the owner's inner coordinator; a null link
                    // before that throws.
                    var coordinator = owner.innerCoordinator().wrappedBy!!
                    while (coordinator != (collector.owner as AlignmentOwner).innerCoordinator()) {
                        for (line in collector.linesOf(coordinator).keys as Set<LineKey>) {
                            AlignmentCollector.addLine(collector, line, collector.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                return Unit
            }
            // Adds each visited target to the collector and returns true.
            11 -> {
                val target = obj as TargetNode
                (receiver as TargetCollector).add(target)
                return true
            }
            // Toggles favourites edit mode: on entry the menu title changes and an action is
            // posted to the UI thread; on exit edit mode is left first, then the title is set
            // back.
            12 -> {
                val booleanValue = obj as Boolean
                val fragment = receiver as FavouritesFragment
                if (booleanValue) {
                    val item = fragment.menuItem
                    if (item != null) {
                        val context = fragment.context
                        item.setTitle(context?.getString(2131886710))
                    }
                    UiThread.post(FavouritesAction(fragment, 0))
                } else {
                    fragment.exitEditMode()
                    val item = fragment.menuItem
                    if (item != null) {
                        val context = fragment.context
                        item.setTitle(context?.getString(2131886366))
                    }
                }
                return Unit
            }
            // Lazy-list drag: turns a delta into integer scroll steps and returns how much was
            // consumed, with the sign matching the incoming delta.
            13 -> {
                var delta = -(obj as Number).toFloat()
                val scroller = receiver as LazyScroller
                var consumed = 0.0f
                // The drag is ignored, returning 0, when it points in a direction the list cannot
                // scroll: a negative delta needs forward room, a positive one backward room.
                if ((!(delta < 0.0f) || scroller.canScrollForward()) && (!(delta > 0.0f) || scroller.canScrollBackward())) {
                    // Any pending scroll must be within half a pixel on entry; a larger leftover
                    // throws IllegalStateException.
                    if (!(abs(scroller.pendingScroll) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + scroller.pendingScroll)
                    }
                    // Deltas within half a pixel only accumulate: 0.3 leaves pending at 0.3, and
                    // the full 0.3 is reported as consumed.
                    scroller.pendingScroll += delta
                    if (abs(scroller.pendingScroll) > 0.5f) {
                        val pass = scroller.passState.value as LayoutPass
                        val pending = scroller.pendingScroll
                        val rounded = Math.round(pending)
                        val approach = scroller.approachPass
                        // The rounded amount is applied to the current pass and, if that works and
                        // an approach pass exists, to that pass as well; both must succeed for the
                        // fast path.
                        val applied = pass.tryApplyScroll(rounded, !scroller.lookahead)
                        // On success the pass is applied, remeasure is signalled and listeners get
                        // the amount actually scrolled; on failure a full remeasure is forced
                        // instead.
                        if (if (applied && approach != null) approach.tryApplyScroll(rounded, true) else applied) {
                            scroller.applyPass(pass, scroller.lookahead, true)
                            scroller.remeasureSignal.value = Unit
                            scroller.notifyScrolled(pending - scroller.pendingScroll, pass)
                        } else {
                            scroller.remeasurement?.forceRemeasure()
                            scroller.notifyScrolled(pending - scroller.pendingScroll, scroller.latestPass())
                        }
                    }
                    // Scroll that could not be applied is handed back instead of being kept pending
                    if (!(abs(scroller.pendingScroll) <= 0.5f)) {
                        delta -= scroller.pendingScroll
                        scroller.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                // Negating again returns consumed in the caller's sign.
                return -consumed
            }
            14 -> {
                // Stores a copy of the configuration, so later changes to the passed object do not
                // alter the state.
                val configuration = obj as Configuration
                (receiver as MutableValue<Any?>).value = Configuration(configuration)
                return Unit
            }
            // Returns a disposer of kind 0 for the view observer; the effect scope is not used.
            15 -> {
                val effectScope = obj as EffectScope
                return DisposeAction(0, receiver as ViewObserver)
            }
            16 -> {
                // compareAndSet lets only the first caller after the flag is cleared send the
                // signal; trySend does not suspend.
                val firstRequest = ChangeNotifier.scheduled.compareAndSet(false, true)
                if (firstRequest) {
                    (receiver as SignalChannel<Unit>).trySend(Unit)
                }
                return Unit
            }
            // Draws through the layer view's callback with the entity's canvas and current layer;
            // nothing happens when no callback is set.
            17 -> {
                val drawEntity = obj as DrawEntity
                val canvas = drawEntity.drawingContext().canvas()
                val drawCallback = (receiver as LayerView).drawCallback
                if (drawCallback != null) {
                    drawCallback.draw(canvas, drawEntity.drawingContext().layer as Layer?)
                }
                return Unit
            }
            // Draws through the callback with no layer.
            18 -> {
                val canvas = obj as DrawCanvas
                (receiver as DrawCallback).draw(canvas, null)
                return Unit
            }
            // Builds a saved search from the map and passes it to the fragment's opener, if one is
            // set.
            19 -> {
                val item = obj as HashMap<String, Any?>
                val savedSearch = SavedSearch()
                savedSearch.setParameters(item)
                val searchOpener = (receiver as ExploreFragment).composeState
                searchOpener?.invoke(savedSearch)
                return Unit
            }
            // Returns a disposer of kind 1 for the input observer.
            20 -> {
                val effectScope = obj as EffectScope
                return DisposeAction(1, receiver as InputObserver)
            }
            // Returns a disposer of kind 3 for the input listener.
            21 -> {
                val effectScope = obj as EffectScope
                return DisposeAction(3, receiver as InputListener)
            }
            // Login result: success runs follow-up task 3 on the UI thread; missing fields and
            // server messages show an error dialog, and the other failures are only printed.
            22 -> {
                val result = obj as LoginResult
                val fragment = receiver as LoginPrivacyFragment
                if (result is LoginSuccess) {
                    fragment.requireActivity().runOnUiThread(IndexedTask(3, fragment))
                } else if (result is LoginFailure) {
                    val error = result.error
                    if (error is MissingFields) {
                        val string = fragment.resources.getString(R.string.error_title)
                        fragment.requireActivity().runOnUiThread(ErrorDialogTask(fragment, string, "Missing required fields", 0))
                    } else if (error is HttpFailure) {
                        println("HTTP error: " + error.exception.message)
                    } else if (error is SerializationFailure) {
                        println("JSON serialization error: " + error.jsonException.message)
                    } else if (error is UnexpectedFormat) {
                        println("Unexpected response format")
                    } else if (error is ServerMessage) {
                        val string = fragment.resources.getString(R.string.error_title)
                        val message = error.message
                        fragment.requireActivity().runOnUiThread(ErrorDialogTask(fragment, string, message, 0))
                    }
                }
                return Unit
            }
            23 -> {
                val projection = obj as KTypeProjection
                val variance = projection.variance
                val text: String
                // A null variance is a star projection and is shown as "*".
                if (variance == null) {
                    text = "*"
                } else {
                    val type = projection.type
                    val typeReference = type as? TypeReference
                    var described = typeReference?.asString(true)
                    if (described == null) {
                        described = type.toString()
                    }
                    // The ordinals follow KVariance's order, invariant, in and out, so an out
                    // projection of String renders as "out String".
                    text = when (variance.ordinal) {
                        0 -> described
                        1 -> "in " + described
                        2 -> "out " + described
                        else -> throw UnmatchedCaseException()
                    }
                }
                return text
            }
            // Cancels the signal only when a non-null throwable arrives.
            24 -> {
                if ((obj as Throwable?) != null) {
                    (receiver as CancellationSignal).cancel()
                }
                return Unit
            }
            // Reloads on any string; the argument must be a String or the cast throws.
            25 -> {
                obj as String
                (receiver as ReloadTrigger).reload()
                return Unit
            }
            // Writes the entry's value into the semantics receiver.
            26 -> {
                SemanticsWriter.write(obj as SemanticsScope, (receiver as SemanticsEntry).value)
                return Unit
            }
            // Appends the source's current value to the list and returns true.
            27 -> {
                (obj as MutableList<Float?>).add((receiver as FloatSource).current() as Float?)
                return true
            }
            // Loads search criteria, with the argument and receiver as the inputs.
            28 -> return loadSearchCriteria(obj)
            else -> {
                // File-store cleanup: a failure is recorded only if the state is still null, so an
                // earlier state is kept.
                val error = obj as Throwable?
                if (error != null) {
                    val stateFlow = (receiver as FileStore).stateFlow
                    val failedState = FailedState(error)
                    stateFlow.compareAndSet(null, failedState)
                }
                val lock = FileStore.activeFilesLock
                val store = receiver as FileStore
                // The file's absolute path is removed from the active-file registry under its
                // lock, whether or not an error occurred.
                synchronized(lock) {
                    FileStore.activeFiles.remove(store.file().absolutePath)
                }
                return Unit
            }
        }
    }

    /**
     * Loads the app config once, then parses its search_criteria array against the receiver map
     * and stores the result in AppConfig.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadSearchCriteria(filterParams: Any?): Any {
        val searchCriteriaJsonArray = filterParams as ArrayList<*>?
        if (AppConfig.config == null) {
            // Reading and parsing happen under the config lock; a missing entry or invalid JSON
            // leaves the config null, and the read is tried again on the next call.
            val config = AppConfig.lock
            val appContext = AppDelegate.instance
            val json: JSONObject? = synchronized(config) {
                val stored = config.readObject("APP_CONFIG_DATA_KEY", appContext) as String?
                if (stored == null) null else try {
                    JSONObject(stored)
                } catch (e: JSONException) {
                    Log.e("Exceptions", "cannot get json object (filename: APP_CONFIG_DATA_KEY)")
                    null
                }
            }
            // A null here is stored too, so a later call retries the read.
            AppConfig.config = json
        }
        // Without a config, nothing is parsed and the stored criteria are left as they are.
        val configJson = AppConfig.config ?: return Unit
        // getJSONArray throws JSONException if search_criteria is missing, and the receiver must
        // be a HashMap.
        AppConfig.searchCriteria = CriteriaParser.parseCriteria(configJson.getJSONArray("search_criteria"), receiver as HashMap<String, Any?>)
        return Unit
    }
}
