package app.ads

import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.view.DragEvent
import android.view.View
import focus.FocusOwnerImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedValueState
import app.consent.ConsentManager
import app.consent.SettingsUpdateTask
import consentmodel.SettingsExtras as Event
import consentmodel.LegacySettings as Source
import uivariant.UiVariant
import app.filter.BrandModelFilter
import app.filter.ChoiceFilter
import app.filter.FixedValueCriteria
import app.filter.MultiSelectCriteria
import app.filter.OptionFilter
import app.filter.PostcodeDistanceFilter
import app.filter.RangeCriteria
import app.filter.SearchCriteria
import app.library.TaggedWrapper
import app.tabs.MainTabInitAction
import function.UnaryFunction
import app.ui.embedding.Clock
import app.ui.embedding.DragDropManager
import app.jaldero.web.MultiTypeListener
import channels.UndeliveredElements
import com.jaldero.activity.MainTabActivity
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.navigation.NavBackStackEntry as BackStackEntry
import common.UiDataReceiver
import consentsdk.ConsentUi
import consentui.UiData
import consentui.UiHolder
import consentui.UiTracker
import kotlin.coroutines.CoroutineContext as ExecutionContext
import draganddrop.DropTargetNode
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import com.google.firebase.dynamiclinks.PendingDynamicLinkData as DynamicLinkResult
import kotlin.NoWhenBranchMatchedException as AppException
import focus.FocusTarget
import androidx.fragment.app.Fragment as HostedFragment
import geometry.OffsetPacking
import graphics.CanvasConversions
import graphics.LayerOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import holders.ValueHolder
import kotlinx.coroutines.Job as CancellableJob
import jobs.CoroutineErrors
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylayout.PlaceableEntry
import modifiers.OffsetModifierNode
import modifiers.PaddingModifierNode
import modifiers.PaddingValuesModifierNode
import modifiers.PixelOffsetModifierNode
import androidx.navigation.fragment.FragmentNavigator as FragmentScreenNavigator
import nodes.NodeOwners
import androidx.compose.ui.node.TraversableNode as TraversableTreeNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as TraversalResult
import nodes.TreeLayoutNode
import org.json.JSONArray
import androidx.compose.ui.layout.MeasureScope as MeasuringScope
import androidx.compose.ui.layout.Placeable as PlaceableItem
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacingScope
import saveable.RegistryDisposable
import saveable.RegistryHolder
import saveable.SaveableStateStore
import search.SearchQuery
import androidx.compose.runtime.DisposableEffectScope as DisposableScope
import state.ObservableState
import themes.ConsentTheme
import units.PackedOffset
import util.DropBounds
import viewinterop.EmbeddedViewHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException

/**
 * One-argument function object shared by several lambdas; [caseIndex] selects the body that
 * [invoke] runs, and the captured values are interpreted accordingly.
 */
class SwitchLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(
        consentManager: ConsentManager?,
        onResult: ((Any?) -> Any?)?,
        source: Source?
    ) : this(consentManager, onResult, source, 1)

    constructor(
        listener: MultiTypeListener?,
        searchQuery: SearchQuery?,
        onApplied: (() -> Any?)?
    ) : this(listener, searchQuery, onApplied, 7)

    constructor(
        source: FocusTarget?,
        focusOwner: FocusOwnerImpl?,
        onFound: ((Any?) -> Any?)?
    ) : this(source, focusOwner, onFound, 14)

    constructor(
        items: ArrayList<*>?,
        pinned: PlaceableEntry?,
        flag: Boolean,
        state: ObservableState?
    ) : this(items, pinned, state, 6)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The delta arrives boxed as any Number and is read as a float.
            val delta = (p1 as Number).toFloat()
            val node = captured1 as ScrollNode

            // Scroll deltas are flipped unless the node scrolls in reverse direction
            val reverseDirectionMultiplier = if (node.reverseDirection) 1f else -1f
            val available = reverseDirectionMultiplier * delta

            val logic = node.scrollLogic
            // The float delta is turned into an offset along the scroll axis and reversed if
            // needed before it is dispatched.
            val offset = logic.reverseIfNeeded(logic.toOffset(available))
            val scopeLogic = (captured3 as ScrollScopeHolder).logic
            // The consumed amount is mapped back into the caller's sign convention with the same
            // multiplier. That keeps it comparable with delta in the check below.
            val consumed = logic.toFloat(
                logic.reverseIfNeeded(
                    ScrollLogic.dispatchScroll(scopeLogic, scopeLogic.scrollScope, offset, 1)
                )
            ) * reverseDirectionMultiplier

            // When the scroll scope takes less than the full delta, the content has hit an edge.
            // The running animation job is cancelled so that it does not keep pushing a delta that
            // can no longer be consumed.
            if (Math.abs(consumed) < Math.abs(delta)) {
                (captured2 as CancellableJob).cancel(
                    CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    ).apply { initCause(null) }
                )
            }
            Unit
        }
        1 -> {
            val it = p1 as Event
            val manager = captured1 as ConsentManager
            // The settings update is launched on the main dispatcher with the captured callback,
            // source and event.
            manager.dispatcher.launchMain(
                SettingsUpdateTask(
                    captured2 as UnaryFunction?, captured3 as Source?, manager,
                    it
                )::produce
            )
            Unit
        }
        2 -> {
            val scope = p1 as PlacingScope
            // Positions are rounded to whole pixels before placement, and placeRelative is used
            // when the node is RTL-aware.
            val node = captured1 as OffsetModifierNode
            val measureScope = captured3 as MeasuringScope
            val placeable = captured2 as PlaceableItem?
            if (node.rtlAware) {
                scope.placeRelative(
                    placeable!!,
                    measureScope.roundToPixels(node.x),
                    measureScope.roundToPixels(node.y)
                )
            } else {
                scope.place(
                    placeable!!,
                    measureScope.roundToPixels(node.x),
                    measureScope.roundToPixels(node.y)
                )
            }
            Unit
        }
        3 -> {
            val scope = p1 as PlacingScope
            val node = captured1 as PixelOffsetModifierNode
            val packedValue =
                (node.offset.invoke(captured2 as MeasuringScope?) as PackedOffset).packedValue
            val placeable = captured3 as PlaceableItem?
            // x is stored in the high 32 bits, y in the low 32 bits
            val x = (packedValue shr 32).toInt()
            // The low 32 bits are read as a signed Int, so negative offsets survive. For example,
            // packed 0x0000000A_FFFFFFFF gives x = 10 and y = -1.
            val y = (packedValue and 0xffffffffL).toInt()
            if (node.rtlAware) {
                scope.placeRelativeWithLayer(placeable!!, x, y)
            } else {
                scope.placeWithLayer(placeable!!, x, y)
            }
            Unit
        }
        4 -> {
            val scope = p1 as PlacingScope
            val node = captured1 as PaddingModifierNode
            val measureScope = captured3 as MeasuringScope
            val placeable = captured2 as PlaceableItem?
            if (node.rtlAware) {
                scope.placeRelative(
                    placeable!!,
                    measureScope.roundToPixels(node.start),
                    measureScope.roundToPixels(node.top)
                )
            } else {
                scope.place(
                    placeable!!,
                    measureScope.roundToPixels(node.start),
                    measureScope.roundToPixels(node.top)
                )
            }
            Unit
        }
        5 -> {
            val scope = p1 as PlacingScope
            val node = captured3 as PaddingValuesModifierNode
            val paddingValues = node.paddingValues
            val measureScope = captured2 as MeasuringScope
            // The left padding depends on the layout direction, so in right-to-left layouts it
            // resolves from the end padding.
            val x = measureScope.roundToPixels(paddingValues.leftPadding(measureScope.layoutDirection))
            val y = measureScope.roundToPixels(node.paddingValues.topPadding())
            scope.place(captured1 as PlaceableItem, x, y)
            Unit
        }
        6 -> {
            val scope = p1 as PlacingScope
            val items = captured1 as ArrayList<*>
            val pinned = captured2 as PlaceableEntry?
            // The pinned entry is placed last so that it is drawn above the others
            for (index in 0 until items.size) {
                val item = items[index] as PlaceableEntry
                // The identity check skips the pinned entry in this loop. It is placed once after
                // the loop, and is never placed twice.
                if (item !== pinned) {
                    item.place(scope)
                }
            }
            // A null pinned entry means every item has already been placed by the loop.
            pinned?.place(scope)
            (captured3 as ObservableState).value
            Unit
        }
        7 -> {
            val criteriaList = p1 as ArrayList<SearchCriteria>?
            if (criteriaList != null) {
                criteriaList.forEach { criteria ->
                    val searchQuery = captured2 as SearchQuery
                    // Only the criterion's primary key is looked up here. Range criteria look up
                    // their second key separately below.
                    val key = searchQuery.params.keys.find { it == criteria.searchKey }
                    if (key != null) {
                        if (criteria is BrandModelFilter) {
                            val values = searchQuery.params[key] as? ArrayList<HashMap<String, Any?>>
                            values?.let { brandAndModelArray ->
                                val modelsByBrand = HashMap<String, ArrayList<String>>()
                                val newValue = ArrayList<Map<String, ArrayList<String>>>()
                                brandAndModelArray.forEach { v ->
                                    val brandName = v["brand"] as String
                                    // A missing model_name becomes an empty string, which only
                                    // matches a model whose name is also empty.
                                    val modelName = v["model_name"] as? String ?: ""

                                    // Looks up the id of the model named modelName under brandName
                                    fun JSONArray.findModelId(): String? {
                                        for (i in 0 until length()) {
                                            val obj = getJSONObject(i)
                                            val wrapper = TaggedWrapper(14, false)
                                            wrapper.payload = obj
                                            val objMap = wrapper.jsonToMap()
                                            // Each options object is expected to hold a single
                                            // key, the brand name, whose value is that brand's
                                            // list of models.
                                            val brand = objMap.keys.first() as String
                                            if (brand == brandName) {
                                                val models = objMap[brand] as ArrayList<HashMap<String, Any?>>
                                                val model = models.find {
                                                    (it.values.first() as String) == modelName
                                                }
                                                if (model != null) {
                                                    // The model's first key is taken as its id.
                                                    return model.keys.first()
                                                }
                                            }
                                        }
                                        return null
                                    }

                                    // When the criterion has no "values" options, or no model
                                    // matches, this entry adds nothing to the selection.
                                    val modelIdKey = criteria.getJsonArray("values")?.findModelId()
                                    modelIdKey?.let {
                                        // If the brand already has a list, the id is appended to
                                        // it.
                                        modelsByBrand[brandName]?.let {
                                            it.add(modelIdKey)
                                            modelsByBrand[brandName] = it
                                        }
                                        // This runs after the append above, so it only creates a
                                        // new one-element list when the brand had none yet. Each
                                        // id is added exactly once.
                                        modelsByBrand[brandName] ?: run {
                                            modelsByBrand[brandName] = arrayListOf(modelIdKey)
                                        }
                                    }
                                }
                                // Every brand becomes its own single-entry map, in HashMap
                                // iteration order.
                                modelsByBrand.forEach {
                                    val models = hashMapOf(
                                        Pair(
                                            first = it.key,
                                            second = it.value
                                        )
                                    )
                                    newValue.add(models)
                                }
                                criteria.selectedBrandsAndModels = newValue
                            }
                        } else if (criteria is PostcodeDistanceFilter) {
                            criteria.name = searchQuery.params[key] as String
                        } else if (criteria is MultiSelectCriteria) {
                            // A list is taken as the set of selected values, and a single string
                            // is wrapped as a one-item list. Any other type leaves the criterion
                            // unchanged.
                            when (searchQuery.params[key]) {
                                is ArrayList<*> -> criteria.setSelections(searchQuery.params[key] as ArrayList<String>)
                                is String -> criteria.setSelections(arrayListOf(searchQuery.params[key]))
                                else -> {
                                }
                            }
                        } else if (criteria is RangeCriteria) {
                            // A missing or non-string value is passed on as null.
                            criteria.selectedName =
                                criteria.findNameForValue(searchQuery.params[key] as? String, "first_values")
                            val secondKey = searchQuery.params.keys.find { it == criteria.secondSearchKey }
                            if (secondKey != null) {
                                criteria.secondSelectedName =
                                    criteria.findNameForValue(searchQuery.params[secondKey] as? String, "second_values")
                            }
                        } else if (key == "s[localized_fuel_economy_limit]") {
                            criteria.setSelectedName(searchQuery.params[key] as? String)
                        } else if (key == "s[has_auto_gear]") {
                            val value = searchQuery.params[key] as? String
                            // Only the string "1" counts as true. Any other value, including a
                            // missing one, maps to "false".
                            val hasAutoGear = if (value == "1") "true" else "false"
                            criteria.setSelectedName(criteria.findNameForValue(hasAutoGear, "values"))
                        } else {
                            criteria.setSelectedName(
                                criteria.findNameForValue(
                                    searchQuery.params[key] as? String,
                                    "values"
                                )
                            )
                        }
                        // Once the primary key is handled, this criterion is done, and the
                        // branches below are skipped.
                        return@forEach
                    }
                    // The branches below run only when the criterion's own key is absent. Option
                    // and choice filters then match against their options' keys instead.
                    if (criteria is OptionFilter) {
                        val modelIdsSelected = searchQuery.params.keys
                            .filter { key -> (criteria.options as ArrayList<FixedValueCriteria>).map { it.searchKey }.contains(key) }
                        modelIdsSelected.forEach { selected ->
                            (criteria.options as ArrayList<FixedValueCriteria>).find { it.searchKey == selected }?.let {
                                criteria.addSelection(it.getName())
                            }
                        }
                    } else if (criteria is ChoiceFilter) {
                        val choiceSelected = searchQuery.params.keys
                            .filter { key -> (criteria.options as ArrayList<FixedValueCriteria>).map { it.searchKey }.contains(key) }
                        choiceSelected.forEach { selected ->
                            (criteria.options as ArrayList<FixedValueCriteria>).find { it.searchKey == selected }?.let {
                                criteria.addSelection(it.getName())
                            }
                        }
                    } else if (criteria is RangeCriteria) {
                        // A range whose first key is absent can still restore its upper bound from
                        // the second key.
                        val secondKey = searchQuery.params.keys.find { it == criteria.secondSearchKey }
                        if (secondKey != null) {
                            criteria.secondSelectedName =
                                criteria.findNameForValue(searchQuery.params[secondKey] as? String, "second_values")
                        }
                    }
                }
                (captured3 as () -> Any?).invoke()
            }
            Unit
        }
        8 -> {
            val it = p1 as LayerScope
            val scaleState = captured2 as AnimatedValueState
            // X and Y scale share one animated value, so scaling stays uniform.
            it.setScaleX((scaleState.valueState.value as Number).toFloat())
            it.setScaleY((scaleState.valueState.value as Number).toFloat())
            it.setAlpha(((captured3 as AnimatedValueState).valueState.value as Number).toFloat())
            it.setTransformOrigin(((captured1 as ObservableState).value as LayerOrigin).packedValue)
            Unit
        }
        9 -> {
            p1 as Throwable
            // A non-null error from undelivered-element handling goes to the captured context's
            // error handler.
            UndeliveredElements.catchUndelivered(captured1 as ((Any?) -> Any?)?, captured2, null)
                ?.let { CoroutineErrors.handle(captured3 as ExecutionContext?, it) }
            Unit
        }
        10 -> {
            val drawingCanvas = (p1 as DrawingScope).drawContext().canvas()
            val holder = captured1 as EmbeddedViewHolder
            // Views marked GONE are not drawn at all, and the drawing flag stays unchanged for
            // them.
            if (holder.view.visibility != View.GONE) {
                holder.isDrawing = true
                val owner = (captured2 as TreeLayoutNode).owner as? Clock
                // Drawing happens only when the layout node's owner is a Clock.
                if (owner != null) {
                    val canvas: Canvas = CanvasConversions.nativeCanvas(drawingCanvas)
                    owner.androidViewsHandler
                    (captured3 as EmbeddedViewHolder).draw(canvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        11 -> {
            p1 as DisposableScope
            val store = captured1 as SaveableStateStore
            // Each key may hold only one registry at a time. Registering the same key again,
            // before the earlier disposable has run, throws.
            if (store.registries.containsKey(captured2)) {
                throw IllegalArgumentException("Key $captured2 was used multiple times ")
            }
            // Any state saved earlier under this key is dropped, because the registry now holds
            // the state for it.
            store.savedStates.remove(captured2)
            val registries = store.registries
            val entry = captured3 as RegistryHolder?
            registries[captured2] = entry
            // The returned disposable carries the key and store, so the registration can be undone
            // later.
            RegistryDisposable(entry /* result */, store /* view */, captured2 /* key */)
        }
        12 -> {
            val src = p1 as LifecycleOwner?
            val navigator = captured1 as FragmentScreenNavigator
            val fragment = captured2 as HostedFragment
            // If an operation for this fragment's tag is still pending, no observer is added here.
            val addedObserver = navigator.pendingOps.any { (it as Pair<*, *>).first == fragment.fragmentTag }
            if (src != null && !addedObserver) {
                val viewLifecycle = fragment.viewLifecycle()
                viewLifecycle.ensureInitialized()
                val registry = viewLifecycle.registry
                // The observer is attached only once the view lifecycle has reached at least
                // CREATED. Earlier states are skipped.
                if (registry.currentState >= Lifecycle.State.CREATED) {
                    registry.addObserver(
                        navigator.observerFactory.invoke(captured3 as BackStackEntry?) as LifecycleObserver
                    )
                }
            }

            Unit
        }
        13 -> run {
            val parent = p1 as TraversableTreeNode
            val dropTarget = parent as DropTargetNode
            val owner = NodeOwners.requireOwner(captured2 as DropTargetNode?) as Clock
            if ((owner.dragAndDropManager as DragDropManager).interestedNodes.contains(dropTarget)) {
                val dragEvent = (captured3 as ValueHolder).value as DragEvent
                // The drag position is packed into one offset before the bounds test. Only nodes
                // that the drag manager lists as interested are tested.
                if (DropBounds.contains(dropTarget, OffsetPacking.pack(dragEvent.x, dragEvent.y))) {
                    (captured1 as Ref.ObjectRef<Any?>).element = parent
                    // The first matching target is stored in the ref, and the traversal stops.
                    // Later nodes are never considered.
                    return@run TraversalResult.CancelTraversal
                }
            }
            // A node that is not interested, or lies outside the drop bounds, lets the search move
            // on to the next node.
            TraversalResult.ContinueTraversal
        }
        14 -> {
            // When the search returns the node it started from, it has found nothing, and the
            // result is false without calling the callback.
            val destination = p1 as FocusTarget?
            if (destination != captured1 as FocusTarget?) {
                if (destination == (captured2 as FocusOwnerImpl).rootFocusNode) throw IllegalStateException("Focus search landed at the root.")
                (captured3 as (Any?) -> Any?).invoke(destination) as Boolean
            } else false
        }
        15 -> {
            val uiHolder = p1 as UiHolder
            val event = uiHolder.state.event
            val consentUi = captured1 as ConsentUi
            // An explicit variant wins. Otherwise the layout's ordinal chooses one, in declaration
            // order 0 to 3, and any other ordinal throws.
            val variant = captured2 as UiVariant? ?: when (event.settings.layout.ordinal) {
                0 -> UiVariant.SHEET
                1 -> UiVariant.FULL
                2 -> UiVariant.POPUP_BOTTOM
                3 -> UiVariant.POPUP_CENTER
                else -> throw AppException()
            }
            val facade = consentUi.facade
            val tracker = facade.tracker.value as UiTracker
            // The chosen variant's name is recorded on the tracker before the UI data is
            // delivered.
            tracker.properties.putString("ui_variant", variant.name)
            val theme = facade.theme.value as ConsentTheme
            (captured3 as UiDataReceiver).deliver(UiData(uiHolder, theme))
            Unit
        }
        else -> {
            // With a null result nothing is set, nothing is logged and the init action does not
            // proceed.
            val data = p1 as DynamicLinkResult?
            if (data != null) {
                // A missing link or deep link leaves the intent's data set to null.
                val uri = data.linkData?.deepLink?.let { Uri.parse(it) }
                (captured1 as Intent).data = uri
                FirebaseAnalytics.getInstance(captured2 as MainTabActivity)
                    .logEvent("open_dynamic_link_success", null)
                (captured3 as MainTabInitAction).invoke()
            }
            Unit
        }
    }
}
