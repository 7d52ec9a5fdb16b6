/*
 * Packs many unrelated zero-argument producers into one class: invoke switches on index and casts
 * target to the type that branch expects, so the pair given at construction must match or the cast
 * throws ClassCastException. Most branches read one value from target, such as a dimension, a
 * view, a field or a computed result. Others perform a side effect and return Unit. Branch 3
 * builds and wires a NavController for a NavHostFragment, restores saved navigation state and
 * picks the graph. The secondary constructor always selects index 10, and any index outside 0 to
 * 25 delegates to another ProducerLambda held in target.
 */
package app.navigation

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.ui.actions.MultiStepLambda
import app.callbacks2.ClickHandler
import app.consent2.DispatchLambda
import app.consent3.ConsentFetcher
import app.dispatch2.DispatchRunnable
import app.solnovio.ui.RecentSearchesAdapter
import app.util4.AppUtils
import builders.Transliterator
import com.jaldero.R
import com.jaldero.fragments.BaseSearchResultsFragment
import com.criteo.publisher.model.VariantNames
import com.google.android.gms.internal.ads.ViewModelProviderImpl
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.ui.components.UCTextView
import components.SpacingView
import consent2.CacheHolder
import conversion.Converters
import conversion.Producer
import data.DataSource
import descriptors.BuiltDescriptor
import descriptors.DescriptorKinds
import holders.ComputedValue
import holders.ContentHolder
import internals.DescriptorHashing
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import layers.FirstLayerView
import navfragment.DialogFragmentNavigator
import navfragment.FragmentNavigator
import search.SearchSession
import search3.SearchFilterFragment
import serializers.SingletonSerializer
import sources.SettingsSource
import state.WidgetState
import tasks.PendingTask
import variant.VariantProvider
import variants.UiVariant
import viewmodel.EmptyCreationExtras
import views.SizedView
import widget.LinearContainer
import widgets.PanelView
import wrapper.ValueWrapper

// Zero-argument producer whose body is selected by index
class ProducerLambda(
    val index: Int,
    val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Wraps a function that returns a list, and index 10 makes invoke call it and turn an SSL peer
     * verification failure into an empty list.
     */
    constructor(
        function: Function0<*>
    ) : this(10, function)

    @Override
    override fun invoke(): Any? {
        return when (this.index) {
            // target is passed as the first argument and null for the other two.
            0 -> NavDeepLink(
                target as String,
                null,
                null
            )
            // The descriptor is hashed together with its own typeParameters.
            1 -> DescriptorHashing.hashCodeOf(
                target as BuiltDescriptor,
                (target as BuiltDescriptor).typeParameters
            )
            // getDimensionPixelOffset truncates the scaled dimension to whole pixels.
            2 ->
                (target as PanelView).resources.getDimensionPixelOffset(2131166105)
            3 -> {
                val fragment = target as NavHostFragment

                // The context is null until the fragment is attached, so calling this branch
                // earlier throws IllegalStateException.
                val context = fragment.context ?: error("NavController cannot be created before the fragment is attached")
                val controller = NavController(context)

                // Make the fragment the lifecycle owner, moving the observer off the previous owner
                if (fragment != controller.lifecycleOwner) {
                    // The observer is removed from the previous owner before it is added to the
                    // fragment, so it is registered with only one lifecycle.
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }

                val viewModelStore = fragment.viewModelStore
                val currentViewModel = controller.viewModel
                val factory = NavControllerViewModel.FACTORY
                val extras = EmptyCreationExtras.INSTANCE
                // The key below follows the default ViewModelProvider key format, so the lookup
                // returns the same instance a default provider would store for this class.
                val provider = ViewModelProviderImpl(viewModelStore, factory, extras)
                val modelClass = NavControllerViewModel::class
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

                // Only replace the view model when the store holds a different one
                if (currentViewModel != provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as NavControllerViewModel?) {
                    // Throws IllegalStateException if back stack entries already exist, so this
                    // step must run before setGraph, which is called further down.
                    check(controller.backQueue.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    val newProvider = ViewModelProviderImpl(viewModelStore, factory, extras)
                    val newModelClass = NavControllerViewModel::class
                    val newClassName = newModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    controller.viewModel =
                        newProvider.getViewModel(newModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$newClassName") as NavControllerViewModel?
                }

                // Both navigators work on the child fragment manager, so destinations live inside
                // this host fragment.
                val dialogNavigator = DialogFragmentNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager
                )

                // Dialog navigator
                val navigatorProvider = controller.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)

                // Fragment navigator
                val navigatorContext = fragment.requireContext()
                val navigatorFragmentManager = fragment.childFragmentManager
                val containerId = fragment.id
                // An id of 0 or -1 means the fragment has no usable container id. For example, a
                // fragment with id 0 places destinations in R.id.search_nav_host instead.
                val containerViewResId = if (containerId == 0 || containerId == -1) R.id.search_nav_host else containerId
                navigatorProvider.addNavigator(FragmentNavigator(navigatorContext, navigatorFragmentManager, containerViewResId))

                val regState = fragment.savedStateRegistry
                // Returns null on a fresh start, and a restored bundle is handed out only once per
                // key.
                val liveData = regState.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")

                if (liveData != null) {
                    // Setting the class loader lets the app's parcelable classes deserialize from
                    // the bundle.
                    liveData.classLoader = context.classLoader
                    controller.navigatorStateToRestore =
                        liveData.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore =
                        liveData.getParcelableArray("android-support-nav:controller:backStack")
                    val states = controller.backStackStates
                    // Clearing first keeps stale entries from mixing with the restored ones.
                    states.clear()
                    val backStackDestIds = liveData.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = liveData.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (backStackDestIds != null && backStackIds != null) {
                        // Ids are paired by position. For example, destIds [5, 7] with ids ["a",
                        // "b"] map 5 to "a" and 7 to "b".
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.backStackMap[destId] = backStackIds[index++]
                        }
                    }
                    val backStackStates = liveData.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (id in backStackStates) {
                            // Each saved id has its own key suffix, and an id with no stored array
                            // is skipped.
                            val backStack = liveData.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (backStack != null) {
                                val queue = ArrayDeque<NavBackStackEntryState>(backStack.size)
                                for (parcelable in backStack) {
                                    queue.addLast(parcelable as NavBackStackEntryState)
                                }
                                states[id] = queue
                            }
                        }
                    }
                    controller.deepLinkHandled = liveData.getBoolean("android-support-nav:controller:deepLinkHandled")
                }

                // The provider is registered after the restore is consumed, so the next save
                // captures the controller's current state.
                regState.registerSavedStateProvider("android-support-nav:fragment:navControllerState") { controller.onSaveInstanceState() }

                val liveData2 = regState.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (liveData2 != null) {
                    // A restored graph id overrides whatever the fragment held before.
                    fragment.graphId = liveData2.getInt("android-support-nav:fragment:graphId")
                }

                regState.registerSavedStateProvider("android-support-nav:fragment:graphId") {
                    Bundle().apply {
                        putInt("android-support-nav:fragment:graphId", fragment.graphId)
                    }
                }

                // The fragment's graphId wins. Otherwise the argument graph id is used with its
                // start destination arguments. If both are 0, no graph is set.
                if (fragment.graphId != 0) {
                    controller.setGraph(controller.navInflater.inflate(fragment.graphId), null)
                } else {
                    val args = fragment.arguments
                    val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        controller.setGraph(controller.navInflater.inflate(graphId), startDestinationArgs)
                    }
                }

                // The configured controller is the branch's result.
                controller
            }
            // Builds the error object from the wrapped value.
            4 -> AppUtils.createNullApplicationError(
                (target as ValueWrapper).value)
            // Builds an OBJECT-kind descriptor named kotlin.Unit with no element descriptors, and
            // passes the singleton serializer through DispatchLambda index 23.
            5 -> Transliterator.create(
                "kotlin.Unit",
                DescriptorKinds.OBJECT,
                arrayOf<SerialDescriptor>(),
                DispatchLambda(
                    23,
                    target as SingletonSerializer
                )
            )
            // toInt truncates the float dimension toward zero.
            6 -> (target as SizedView).context.resources.getDimension(2131166094).toInt()
            // Reading value forces the lazy source to initialize on first access, and load runs on
            // every call.
            7 -> (((target as ConsentFetcher).lazySource as Lazy<*>).value as SettingsSource).load()
            8 -> {
                (target as PendingTask).execute()
                Unit
            }
            // findViewById returns null if the layout has no view with that id.
            9 -> (target as FirstLayerView).findViewById<UCTextView>(R.id.first_layer_save)
            // Only SSLPeerUnverifiedException is turned into an empty list. Other exceptions
            // propagate, and a non-list result throws ClassCastException.
            10 -> try {
                (target as Function0<*>).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
            11 -> (target as SpacingView).resources.getDimensionPixelOffset(2131166098)
            // Built with the themed context and laid out vertically.
            12 -> LinearContainer(
                target as ContextThemeWrapper
            ).apply { orientation = LinearLayout.VERTICAL }
            13 -> {
                val event = CacheHolder.mediationEvent
                val listeners = event.listeners as ArrayList<*>
                // With no listeners, the payload is kept as pending and replaces any earlier
                // pending payload. Otherwise each non-null listener receives it and pending is
                // left untouched.
                if (listeners.isEmpty()) {
                    event.pending = target as MediationResultPayload
                } else {
                    for (listener in listeners) {
                        if (listener != null) {
                            (listener as (MediationResultPayload) -> Unit)(target as MediationResultPayload)
                        }
                    }
                }
                Unit
            }
            14 -> {
                (target as MultiStepLambda).advance()
                Unit
            }
            15 -> {
                val event = CacheHolder.consentEvent
                val payload = target as UpdatedConsentPayload
                val listeners = event.listeners as ArrayList<*>
                // Same delivery rule as the mediation branch, applied to consent updates: store as
                // pending when nobody listens, else call every non-null listener.
                if (listeners.isEmpty()) {
                    event.pending = payload
                } else {
                    for (listener in listeners) {
                        if (listener != null) {
                            (listener as (UpdatedConsentPayload) -> Unit)(payload)
                        }
                    }
                }
                Unit
            }
            16 -> {
                val constraintWidget = target as WidgetState
                val targetIndex = constraintWidget.targetIndex
                val counter = constraintWidget.counter
                // The counter advances only when it currently points at this widget. For example,
                // targetIndex 3 with current 3 moves it to 4, while current 2 leaves it unchanged.
                if (targetIndex == counter.current()) {
                    counter.update(counter.current() + 1)
                }
                Unit
            }
            // The adapter's runnable is posted to the UI thread of the adapter's context.
            17 -> (target as RecentSearchesAdapter).let { it.context.runOnUiThread(DispatchRunnable(12, it)) }
            // Iterates the array in index order.
            18 -> (target as Array<Any?>).iterator()
            19 -> (target as ContentHolder).content
            20 -> (target as ComputedValue).compute()
            // Reads the stored variant. The key is removed only when normalize yields a name, so a
            // recognized value is used once. valueOf then throws IllegalArgumentException if the
            // name is not a UiVariant constant, after the key is already gone.
            21 -> (target as VariantProvider)
                .repository.let { repository ->
                    val variant = repository.storage.getString("ui_variant", null)?.let { stored ->
                        VariantNames.normalize(stored)?.let { name ->
                            repository.storage.remove("ui_variant")
                            UiVariant.valueOf(name)
                        }
                    }

                    // Falls back to "predefined" when nothing is stored or normalization returns
                    // null.
                    variant?.name ?: "predefined"
                }
            // The presenter is replaced only when a search session is selected. Otherwise the
            // existing presenter stays.
            22 -> {
                (target as SearchFilterFragment).let { fragment ->
                    SearchFilterFragment.searchProperties.get(0).let { property ->
                        (fragment.searchCriteriaSelection.getValue(property, fragment) as SearchSession?).let { searchSession ->
                            if (searchSession != null) {
                                fragment.presenter = ClickHandler(fragment, 6, searchSession)
                            }
                        }
                    }
                }
                Unit
            }
            // Reads from the source once and converts the result.
            23 -> Converters.convert((target as DataSource).read())
            // Delegates entirely to the producer.
            24 -> (target as Producer).produce()
            // Returns the fragment itself as the produced value.
            25 -> target as BaseSearchResultsFragment
            else -> (target as ProducerLambda).invoke() as ViewModelStoreOwner
        }
    }
}
