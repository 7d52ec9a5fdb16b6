/*
 * Routes a view click to one of many actions. The opcode chosen at construction selects a branch
 * of onClick, and target is cast to the type that branch expects, so a mismatched pair fails with
 * a ClassCastException at click time. Branches cover feed and search navigation, filter dialogs,
 * accordion and toggle views, navigate-up handling, account deletion over HTTP, consent UI, text
 * field end icons and a map info window. Most branches act on the target alone; a few also read
 * the clicked view or shared holders such as SelectedCarHolder and AppUtils2. Opcodes outside 0 to
 * 25 fall to the info window branch.
 */
package app.listing

import app.callbacks2.SwitchLambda as AccountCallback
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.ApiClient as ApiUrls
import okhttp3.internal.EMPTY_REQUEST
import buttons.ButtonModel
import callbacks.CallbackAdapter
import okhttp3.internal.connection.RealCall as HttpCall
import com.jaldero.activity.AdvertActivity
import com.jaldero.activity.CarDetailsActivity
import com.jaldero.activity.DeleteAccountActivity
import com.jaldero.activity.MapsActivity
import com.jaldero.activity.PrivacyManagerActivity
import com.jaldero.fragments.solnoVio.RecentSearchesFragment
import com.jaldero.fragments.search.SearchResultsFragment
import com.google.android.gms.internal.ads.yq
import com.google.firebase.analytics.FirebaseAnalytics
import com.usercentrics.sdk.ui.PredefinedUIResponse
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import androidx.core.os.bundleOf
import billing.SelectedCarHolder
import common.AppGlobals
import consents.ServiceRepository
import app.filter.BrandButton
import app.filter.BrandModelFilter
import app.filter.CriteriaView
import app.filter.SearchDialogLauncher
import app.util4.AppUtils2
import details.DropdownItem
import details.EmissionSection
import details.SettingsToggleRow
import endicons.ClearTextIcon
import endicons.DropdownIcon
import endicons.PasswordToggleIcon
import okhttp3.OkHttpClient as HttpClient
import interaction.UserInteraction
import androidx.navigation.NavDeepLinkRequest as DeepLinkRequest
import androidx.navigation.NavGraph.Companion.findStartDestination
import mapview.CarInfoWindow
import menus.OptionsMenu
import search.FendaTo as Car
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavGraph as NavigationGraph
import callbacks.CallResultHandler as ResponseHandler
import panels.PanelFragment
import android.app.Dialog as PopupDialog
import okhttp3.Request.Builder as RequestBuilder
import search.FilterPanel
import analytics.CarTracking as Tracker

/**
 * Holds only the opcode and target, so one instance can serve several views and each click runs
 * its branch again.
 */
class OnClickDispatcher(
    val opcode: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * Wraps a no-argument function as a click handler under opcode 11, which simply invokes it.
     */
    constructor(action: Function0<*>) : this(11, action)

    /**
     * Takes target first and opcode second, the reverse order of the primary constructor.
     */
    constructor(target: Any?, opcode: Int, extra: Any?) : this(opcode, target)

    override fun onClick(view: View) {
        when (opcode) {
            0 -> {
                val adapter = target as HomeFeedAdapter
                val handler = adapter.callback
                // started is Unit when the adapter has a callback and null otherwise; only the
                // null case logs a failed_new_search event tagged with the home page screen.
                val started = if (handler != null) {
                    handler.onNewSearch()
                    Unit
                } else {
                    null
                }
                if (started == null) {
                    val params = bundleOf("screen_page" to "HomePage->AdView")
                    FirebaseAnalytics.getInstance(adapter.context).logEvent("failed_new_search", params)
                }
                return
            }
            1 -> {
                val fragment = target as RecentSearchesFragment
                // Clears any stored query before opening search with no argument; with no
                // navigator the query is still cleared and a failure event is logged.
                SelectedCarHolder.query = null
                val callback = fragment.searchNavigator
                val started = if (callback != null) {
                    callback.openSearch(null)
                    Unit
                } else {
                    null
                }
                if (started == null) {
                    val params = bundleOf("screen_page" to "SolnoVio->NewSearch")
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("failed_new_search", params)
                }
                return
            }
            2 -> {
                SearchResultsFragment.onSaveClicked(target as SearchResultsFragment, view)
                return
            }
            3 -> {
                val criteriaView = target as CriteriaView
                val criteria = criteriaView.searchCriteria
                val delegate = criteriaView.delegate
                // Only brand/model filters reopen their dialog; every other criteria type ignores
                // the click.
                if (criteria is BrandModelFilter) {
                    val index = criteriaView.index
                    // Each entry is read as a map whose first key is the brand. For index 1 and
                    // entries [{BrandA=[m1]}, {BrandB=[m2, m3]}], the name is BrandB and the
                    // selections are [m2, m3]. An index past the end of the list throws.
                    val brandModelName = criteria.selectedBrandsAndModels?.let { (it[index] as Map<*, *>).keys.first() as String }
                    if (brandModelName != null) {
                        val brandsAndModels = criteria.selectedBrandsAndModels
                        val models = if (brandsAndModels != null) {
                            val firstBrand = (brandsAndModels[index] as Map<*, *>).keys.first()
                            (brandsAndModels[index] as Map<*, *>)[firstBrand] as ArrayList<*>?
                        } else {
                            null
                        }
                        // The dialog opens only when both the name and its model list are found;
                        // otherwise the criteria stay unchanged.
                        if (models != null) {
                            criteria.selectedName = brandModelName
                            criteria.selections = models
                            SearchDialogLauncher(criteria, criteriaView.context, delegate).show(false)
                        }
                    }
                }
                return
            }
            4 -> {
                val brandButton = target as BrandButton
                val rawBrand = brandButton.brand
                // One brand name is rewritten to its short form before it is stored as the
                // selected name; every other brand passes through as is.
                val resolved = if (rawBrand == "Volkswagen") "VW" else rawBrand
                val criteria = brandButton.searchCriteria
                criteria.selectedName = resolved
                SearchDialogLauncher(criteria, brandButton.context, brandButton.delegate).show(false)
                return
            }
            5 -> {
                val picker = target as com.google.android.material.datepicker.l
                picker.s0()
                // The picker handles the click, so nothing else runs after s0() returns.
                return
            }
            6 -> {
                val accordion = target as EmissionSection
                // Flips the flag first, so the branch below acts on the new state. Opening shows
                // the content, turns the icon upside down and hides the collapsed view; closing
                // reverses all three.
                accordion.expanded = !accordion.expanded
                if (accordion.expanded) {
                    FirebaseAnalytics.getInstance(accordion.activity).logEvent("car_emission_expanded", null)
                    accordion.contentView.visibility = View.VISIBLE
                    accordion.expandIcon.rotation = 180f
                    accordion.collapsedView.visibility = View.GONE
                } else {
                    FirebaseAnalytics.getInstance(accordion.activity).logEvent("car_emission_collapsed", null)
                    accordion.contentView.visibility = View.GONE
                    accordion.expandIcon.rotation = 0f
                    accordion.collapsedView.visibility = View.VISIBLE
                }
                return
            }
            7 -> {
                val accordion = target as yq
                accordion.a = !accordion.a
                val activity = accordion.b as CarDetailsActivity
                // Opening logs two analytics events and closing logs one; the nullable casts let
                // each view change be skipped when that view is absent.
                if (accordion.a) {
                    FirebaseAnalytics.getInstance(activity).logEvent("price_history_view", null)
                    FirebaseAnalytics.getInstance(activity).logEvent("car_price_history_expanded", null)
                    (accordion.J as ConstraintLayout?)?.visibility = View.VISIBLE
                    (accordion.h as ImageButton?)?.rotation = 180f
                    (accordion.g as View?)?.visibility = View.GONE
                } else {
                    FirebaseAnalytics.getInstance(activity).logEvent("car_price_history_collapsed", null)
                    (accordion.J as ConstraintLayout?)?.visibility = View.GONE
                    (accordion.h as ImageButton?)?.rotation = 0f
                    (accordion.g as View?)?.visibility = View.VISIBLE
                }
                return
            }
            8 -> {
                val dropdown = target as DropdownItem
                (dropdown.action as Function0<*>).invoke()
                return
            }
            9 -> {
                val settingsItem = target as SettingsToggleRow
                val toggle = settingsItem.switchView
                // A click anywhere on the row flips its switch; a row without a switch ignores the
                // click.
                if (toggle != null) {
                    toggle.isChecked = !toggle.isChecked
                }
                return
            }
            10 -> {
                val navigator = target as NavigationController
                navigator.currentDestination()
                // With one destination left on the back stack there is nothing to pop, so the
                // activity is relaunched into a parent instead; with more destinations the else
                // branch just pops.
                if (navigator.backStackDestinationCount() == 1) {
                    val activity = navigator.activity
                    val launchExtras = activity?.intent?.extras
                    // No deep link ids in the launch extras means the activity was not started
                    // from an explicit deep link, so the parent chain is searched.
                    if (launchExtras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                        // Relaunch up to the first parent graph whose start destination is not the one we came from
                        val current = navigator.currentDestination()!!
                        var destId = current.id
                        var parent = current.parent
                        // Climbs until a parent graph's start destination differs from the id
                        // below it. For example, current 5 sits in graph 10 whose start is 5,
                        // inside graph 20 whose start is 30: graph 10 is skipped and the relaunch
                        // targets 20. Reaching the root without a match does nothing.
                        while (parent != null) {
                            if (parent.startDestinationId != destId) {
                                val sharedArgs = Bundle()
                                // When the activity was started with data, that intent and the
                                // arguments of its best deep link match are carried into the new
                                // task.
                                if (activity?.intent != null && activity.intent.data != null) {
                                    sharedArgs.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                    val linkRequest = navigator.topGraph(navigator.graph)
                                    val intent = activity.intent
                                    val deepLinkMatch = linkRequest.matchDeepLink(DeepLinkRequest(intent), true, linkRequest)
                                    if (deepLinkMatch?.arguments != null) {
                                        sharedArgs.putAll(deepLinkMatch.destination.addDefaultArgs(deepLinkMatch.arguments))
                                    }
                                }
                                val entry = DeepLinkBuilder(navigator)
                                val parentId = parent.id
                                val stack = entry.destinations as ArrayList<Any?>
                                // Any default destinations are dropped, so the new task stack
                                // targets only the chosen parent.
                                stack.clear()
                                stack.add(DeepLinkTarget(parentId, null))
                                if (entry.graph as NavigationGraph? != null) {
                                    entry.verifyDestinations()
                                }
                                (entry.intent as Intent).putExtra("android-support-nav:controller:deepLinkExtras", sharedArgs)
                                entry.createTaskStack().startActivities()
                                // The current activity finishes so that the new task stack
                                // replaces it.
                                activity?.finish()
                                return
                            }
                            destId = parent.id
                            parent = parent.parent
                        }
                        return
                    }
                    // For an explicit deep link that has been handled, navigating up rebuilds the
                    // stack from the remaining ids.
                    if (navigator.deepLinkHandled) {
                        val intent = activity!!.intent
                        val extras = intent.extras!!
                        val deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        val deepLinkIdList = deepLinkIds.toMutableList()
                        val deepLinkArgs = extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        // Drops the last id and its arguments together so both lists stay aligned
                        // by index: ids [1, 4, 7] leave [1, 4], with 7 as the destination to
                        // compare.
                        var destId = deepLinkIdList.removeLast()
                        if (deepLinkArgs != null) {
                            deepLinkArgs.removeLast()
                        }
                        // A single id leaves nothing to rebuild, so the click does nothing.
                        if (!deepLinkIdList.isEmpty()) {
                            val finalDestination = NavigationController.findDestination(destId, navigator.currentGraph(), false)
                            // A graph id is compared through its start destination.
                            if (finalDestination is NavigationGraph) {
                                destId = finalDestination.findStartDestination().id
                            }
                            val currentDest = navigator.currentDestination()
                            // The stack is rebuilt only when the current destination is still the
                            // deep link's final destination.
                            if (currentDest != null && destId == currentDest.id) {
                                val entry = DeepLinkBuilder(navigator)
                                val sharedArgs = bundleOf(
                                    "android-support-nav:controller:deepLinkIntent" to intent
                                )
                                val extrasArgs = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                                if (extrasArgs != null) {
                                    sharedArgs.putAll(extrasArgs)
                                }
                                (entry.intent as Intent).putExtra("android-support-nav:controller:deepLinkExtras", sharedArgs)
                                // Each remaining id is added with the argument bundle at the same
                                // index, or with null when no argument list was sent.
                                deepLinkIdList.forEachIndexed { index, id ->
                                    val args = deepLinkArgs?.get(index)
                                    (entry.destinations as ArrayList<Any?>).add(DeepLinkTarget(id, args))
                                    if (entry.graph as NavigationGraph? != null) {
                                        entry.verifyDestinations()
                                    }
                                }
                                entry.createTaskStack().startActivities()
                                activity.finish()
                            }
                        }
                    }
                } else {
                    navigator.popBackStack()
                }
                return
            }
            11 -> {
                (target as Function0<*>).invoke()
                return
            }
            12 -> {
                val model = target as ButtonModel
                (model.onClick as Function0<*>).invoke()
                return
            }
            13 -> {
                val dialog = target as PopupDialog
                // cancel, unlike dismiss, also runs the dialog's cancel listener.
                dialog.cancel()
                return
            }
            14 -> {
                val toggle = target as UCToggle
                toggle.toggle()
                return
            }
            15 -> {
                val activity = target as DeleteAccountActivity
                val emitter = AccountCallback(9, activity)
                // Without a stored token no request is sent and the callback receives false at
                // once.
                if (AppUtils2.userToken == null) {
                    emitter.onResult(java.lang.Boolean.FALSE)
                } else {
                    val token = "user_token=" + AppUtils2.userToken
                    val observer = CallbackAdapter(20, emitter)
                    val client = HttpClient()
                    val builder = RequestBuilder()
                    // The token travels as a query parameter of a DELETE to /account; the reply
                    // flows through ResponseHandler and CallbackAdapter back to the same emitter.
                    builder.url(ApiUrls.buildApiUrl("/account") + "?" + token)
                    builder.header("Authorization", "Token token=\"YOUR_API_TOKEN\"")
                    builder.header("Accept", "application/vnd.jaldero.v4")
                    builder.header("Device", "Android")
                    builder.method("DELETE", EMPTY_REQUEST)
                    val request = builder.build()
                    // enqueue runs the call on OkHttp's dispatcher threads, so onClick returns
                    // before the account is deleted.
                    HttpCall(client, request, false).enqueue(ResponseHandler(23, observer))
                }
                return
            }
            16 -> {
                val panel = target as FilterPanel
                val loader = panel.loader
                loader.load(null, true)
                return
            }
            17 -> {
                val activity = target as PrivacyManagerActivity
                val intent = Intent(activity, DeleteAccountActivity::class.java)
                activity.startActivity(intent)
                return
            }
            18 -> {
                val menu = target as OptionsMenu
                // The popup closes on every click; the listener is told only when the clicked
                // view's tag is a String, which becomes the selection.
                menu.popup.dismiss()
                val tag = view.tag
                var selection: String? = null
                if (tag is String) {
                    selection = tag
                }
                if (selection != null) {
                    menu.selectionListener?.onSelected(selection)
                }
                return
            }
            19 -> {
                val actionHandler = target as Function0<*>
                actionHandler.invoke()
                return
            }
            20 -> {
                UCSecondLayerFooter.m(target as UCSecondLayerFooter)
                return
            }
            21 -> {
                val fragment = target as PanelFragment
                fragment.close()
                return
            }
            22 -> {
                val headerButtons = target as UCSecondLayerHeader
                val viewModel = headerButtons.h0
                val controller = viewModel.controller
                val consentState = controller.consentState
                // Emits a response marked as no user interaction, carrying the repository's
                // current consent list and the controller id.
                val response = AppGlobals.toResult(
                    PredefinedUIResponse(
                        UserInteraction.NO_INTERACTION,
                        (consentState.repository as ServiceRepository).consentList(),
                        consentState.controllerId as String
                    )
                )
                controller.responses.emit(response)
                return
            }
            23 -> {
                val icon = target as ClearTextIcon
                val textField = icon.editText
                if (textField != null) {
                    // Empties the field and then refreshes the end icon; a missing field makes the
                    // click do nothing.
                    textField.text?.clear()
                    icon.refreshIconState()
                }
                return
            }
            24 -> {
                val icon = target as DropdownIcon
                icon.toggleDropdown()
                return
            }
            25 -> {
                val icon = target as PasswordToggleIcon
                val field = icon.editText
                if (field != null) {
                    // The cursor end is saved because swapping the transformation method can move
                    // the cursor; -1, meaning no selection, is not restored.
                    val selEnd = field.selectionEnd
                    // Masked text is shown plain, and any other state is masked.
                    if (icon.editText?.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selEnd >= 0) {
                        field.setSelection(selEnd)
                    }
                    icon.refreshIconState()
                }
                return
            }
            else -> {
                val infoWindow = target as CarInfoWindow
                // Logs the outgoing click, then the referral and visit for the car, stores the car
                // in SelectedCarHolder, and opens the advert screen with the same ref string used
                // for the referral.
                Tracker.logEvent("Outgoing click")
                val activity = infoWindow.activity as MapsActivity
                val car = infoWindow.car as Car
                Tracker.trackCarReferral(car, activity, "android-app-car-details-mapview-cta")
                Tracker.trackCarVisit(car, car.id)
                SelectedCarHolder.car = car
                val intent = Intent(activity, AdvertActivity::class.java)
                intent.putExtra("ref", "android-app-car-details-mapview-cta")
                activity.startActivity(intent)
                return
            }
        }
    }
}
