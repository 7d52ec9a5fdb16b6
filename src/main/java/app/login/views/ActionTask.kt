/*
 * Runs one deferred piece of work chosen by kind. run() switches on the kind and casts owner,
 * first and second to the types that branch expects, so the three untyped slots only make sense
 * together with the kind they were built with. Kinds 0 to 12 each have their own branch: dialog
 * display, address filter updates, emoji font loading, review and login result delivery,
 * personalization analytics, view transition and draw listener cleanup, location suggestions and
 * tab setup. Any other kind sets up the country picker list. A slot holding the wrong type fails
 * with a ClassCastException only when run() reaches its cast.
 */
package app.login.views

import actions.Action
import app.listing.CountryAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.ApiClient as Api
import app.searchagent.TokenRepository
import ui.binding.TitleValueBinding
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as CurrencyHelper
import com.jaldero.R
import com.jaldero.activity.EmphasizedLocationActivity
import com.jaldero.activity.LocationActivity
import com.jaldero.activity.MainTabActivity
import com.jaldero.fragments.CountryPickFragment
import com.jaldero.fragments.login.LoginPrivacyFragment
import com.jaldero.fragments.solnoVio.SolnoVioContainerFragment
import com.jaldero.lib.AppDelegate
import app.filter.PostcodeDistanceFilter as AddressCriteria
import app.filter.SingleChoiceFilter
import app.filter.SearchDialogLauncher
import com.google.firebase.analytics.FirebaseAnalytics
import com.criteo.publisher.model.RecentSearchStore
import app.ads.SignalsHolder as Dispatch
import drawing.DrawListener
import emoji.FontHolder
import errors.ApiException
import errors.ResultException
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as FontMetadataLoader
import fontloading.LoaderCallbackAdapter
import app.main.CountryUtil
import app.main.AppConfig
import app.main.SearchSelectionListener
import host.TaskOwner
import intents.AppReviewListener
import login.Client
import login.NativeClient
import login.Request
import monitoring.DrawMonitor
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import navigation.BundleHelper
import org.json.JSONException
import personalization.PersonalizationOwner
import remoteconfig.ConfigHolder
import search.SearchHelper
import com.google.android.material.tabs.TabLayout.Tab as HomeState
import search.SearchQuery
import search.SearchSession as Session
import search.TabEntry as TabState
import tasks.Source
import transitions.Transition
import transitions.TransitionTarget
import kotlin.jvm.internal.Intrinsics
import androidx.emoji2.text.DefaultEmojiCompatConfig as EmojiConfigs
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several deferred actions, selected by [kind]. */
class ActionTask(val owner: Any?, val first: Any?, val second: Any?, val kind: Int): Runnable {

    /**
     * Takes the second value before the first and passes them to the primary constructor in first,
     * second order, so callers of this form give the two arguments swapped relative to the
     * properties.
     */
    constructor(owner: TaskOwner, second: Any?, first: String?, kind: Int) : this(owner, first, second, kind)

    override fun run() {
        when(kind) {
            0 -> {
                val task = (owner as LoginPrivacyFragment)
                // The back stack is popped before the dialog is built, and requireActivity()
                // throws IllegalStateException if the fragment is not attached by then.
                NavigationHelper.findNavController(task).popBackStack()
                val builder = AlertDialog.Builder(task.requireActivity())
                // first is the title and second the message, and both are cast to non-null String.
                builder.setTitle(first as String)
                builder.setMessage(second as String)

                // The positive button has no click listener, so it only dismisses the dialog.
                builder.setPositiveButton(task.getString(2131886609), null)
                builder.show()
            }
            1 -> {
                val listener = owner as SearchDialogLauncher
                // The launcher's criteria must be the postcode-distance filter, or this cast
                // throws.
                val address = listener.criteria as AddressCriteria

                val location = first as String
                // The location gets a fixed distance suffix before it is applied, so "Springfield"
                // becomes "Springfield, 150 km"; second is passed along unchanged.
                address.applyAddress("$location, 150 km", second as String)
                (listener.listener as SearchSelectionListener).onAddressCriteriaChanged(address)
                // The toast shows the bare location, without the distance suffix.
                Toast.makeText(listener.context as Context, location, 0X0000).show()
            }
            2 -> {
                val client = owner as FontHolder
                val callback = first as CurrencyHelper
                val executor = second as ThreadPoolExecutor
                try {
                    val provider = EmojiConfigs.create(client.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = provider.loader as FontMetadataLoader
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    provider.loader.load(LoaderCallbackAdapter(callback, executor))
                } catch (catchable: Throwable) {
                    // Any error, including the missing provider above, goes to the callback and
                    // the executor is shut down, since no load will use it.
                    callback.onFailure(catchable)
                    executor.shutdown()
                }
            }
            3 -> {
                val source = second as Source
                val listener = owner as AppReviewListener

                try {
                    // Because of the finally block, the source is completed with null even when
                    // handle throws; the exception still propagates out of run().
                    listener.handle(first as Intent?)
                } finally {
                    source.complete(null)
                }
            }
            4 -> {
                val context = owner as PersonalizationOwner
                val parentKey = first as String
                val args = second as ConfigHolder

                val collector = context.analytics
                // client!! throws if the analytics holds no client reference, while get()
                // returning null only ends the branch at the next check.
                val client = collector.client!!.get()

                // Nothing is logged unless a client exists and both the assignments and values
                // JSON have at least one entry.
                if (client == null || args.assignments.length() < 1 || args.values.length() < 1) return

                // The key must map to a JSON object in assignments; a missing key or a non-object
                // value ends the branch.
                val keyEntry = args.assignments.optJSONObject(parentKey) ?: return

                val remoteValue = keyEntry.optString("choiceId")
                if (remoteValue.isEmpty()) return

                // The compare-and-store runs under a lock on the map, so a repeated choice is
                // logged only once even across threads. For example, a stored "a" and a new "a"
                // give false, while a new "b" replaces it and gives true.
                val wasChanged = synchronized(collector.map) {
                    if (remoteValue == collector.map[parentKey]) {
                        false
                    } else {
                        collector.map[parentKey] = remoteValue
                        true
                    }
                }

                if (!wasChanged) return

                // The assignment event carries the key, its value from values, and the entry's
                // personalization id, arm index (-1 when absent) and group.
                val analyticsEvent = BundleHelper.of("arm_key", parentKey)
                analyticsEvent.putString("arm_value", args.values.optString(parentKey))
                analyticsEvent.putString("personalization_id", keyEntry.optString("personalizationId"))
                analyticsEvent.putInt("arm_index", keyEntry.optInt("armIndex", -1))
                analyticsEvent.putString("group", keyEntry.optString("group"))

                // Each new choice logs two events: the assignment details, then one holding only
                // the choice id under _fpid.
                client.logEvent("fp", analyticsEvent, "personalization_assignment")

                val eventName = Bundle()
                eventName.putString("_fpid", remoteValue)
                client.logEvent("fp", eventName, "_fpc")
            }
            // Ends the deferred transition of the child view in first, then tells the target of
            // the transition's owner that the transition in second has ended.
            5 -> {
                (owner as ViewGroup).endViewTransition(first as View)
                ((second as Transition).owner.target as TransitionTarget).onEnd(second as Transition)
            }
            6 -> {
                val listener = (owner as View).viewTreeObserver
                // Removal is skipped when the observer is missing or dead or the view is detached,
                // because ViewTreeObserver throws IllegalStateException when used after it stops
                // being alive.
                if (listener == null || !listener.isAlive || !(owner as View).isAttachedToWindow) return

                try {
                    val viewTreeObserver = (owner as View).viewTreeObserver
                    // Removes the listener wrapped by the DrawListener, not the wrapper itself;
                    // any failure is only logged through the monitor.
                    viewTreeObserver?.removeOnDrawListener((first as DrawListener).listener)
                } catch (e2: Throwable) {
                    (second as DrawMonitor).core.logger.log("Removing the viewTreeObserver failed: $e2.")
                }
            }
            7 -> {
                val activity = owner as EmphasizedLocationActivity
                val suggestions = second as ArrayList<String>

                // The activity's list is refilled in place, and the adapter is then given that
                // same list object rather than a copy.
                activity.items.clear()
                activity.items.addAll(suggestions)

                activity.adapter?.let { adapter ->
                    adapter.items = activity.items
                    adapter.refresh()
                }

                // The query is set after the refresh, and only when an adapter exists.
                activity.adapter?.query = first as String?
            }
            8 -> {
                // Same steps as kind 7, for the plain location screen.
                val activity = owner as LocationActivity
                val suggestions = second as ArrayList<String>

                activity.items.clear()
                activity.items.addAll(suggestions)

                activity.adapter?.let { adapter ->
                    adapter.items = activity.items
                    adapter.refresh()
                }

                activity.adapter?.query = first as String?
            }
            9 -> {
                val fragments = owner as TabState
                val entry = first as HomeState
                val tabInfo = second as MainTabActivity

                // The searches tab gets the unselected searches layout only when TokenRepository
                // reports at least one match; every other case shows the plain tab title.
                if (TokenRepository.countMatches() > 0 && fragments.fragment is SolnoVioContainerFragment)
                {
                    // The old custom view is cleared before the refreshed tab view is given the
                    // new layout.
                    entry.customView = null

                    val navigationBadge = entry.view
                    navigationBadge?.refresh()
                    entry.setCustomView(R.layout.tab_searches_unselected)

                }
                else
                {
                    // The title is looked up by the tab's position in MainTabActivity's tab names,
                    // so that array needs an entry for every tab position.
                    entry.setText(tabInfo.baseContext.getText(MainTabActivity.getTabNames()[entry.position]))
                }

            }
            10 -> {
                val context = owner as MainTabActivity
                Intrinsics.checkNotNull(context)
                val mainTabActivity = (second as MainTabActivity)
                val tabs = mainTabActivity.tabs
                // Without tabs nothing happens; with tabs, a missing searches container tab throws
                // NoSuchElementException.
                if (tabs != null) {
                    val mysearchfragment = tabs.firstOrNull { it.fragment is SolnoVioContainerFragment } ?: throw NoSuchElementException("Array contains no element matching the predicate.")

                    // The last query is cleared and push_notification_open is logged before the
                    // agent is looked up.
                    SearchQuery.lastQuery = null
                    val analyticsCallback = mainTabActivity.analytics()
                    analyticsCallback.logEvent(
                        "push_notification_open",
                        null
                    )
                    val fragment = mysearchfragment.fragment as? SolnoVioContainerFragment
                    // The agent's search opens on the my-searches page.
                    mainTabActivity.viewPager.setCurrentItem(tabs.indexOf(mysearchfragment), false)
                    val navController = fragment?.getPager()

                    val agentAuthToken =  (first as String?)
                    // first is an auth token, and the agent is the first stored search session
                    // whose token equals it.
                    val agentId = (RecentSearchStore.getSearchAgents() as ArrayList<Session>).find { it.authToken?.token == agentAuthToken }
                    if (agentId != null) {
                        val token = agentId.authToken
                        if (token != null) {
                            val country = token.value
                            // Countries are compared lowercased. When they differ, the country is
                            // switched and the config is fetched with an Action carrying the agent
                            // and pager, and the branch returns without opening the search here.
                            if (CountryUtil.getCountry() != country.lowercase(Locale.getDefault())) {
                                CountryUtil.updateCountry(country.lowercase(Locale.getDefault()))
                                Api.fetchAppConfig(Dispatch(false, Action(agentId, context, navController, 6)))

                                return
                            }
                        }
                        // Reached when the country already matches or the agent has no token.
                        SearchHelper.open(agentId, navController)
                    } else {
                        // An unmatched token is logged as failed_open_search_agent with the token
                        // as content; AppDelegate.c must be non-null, or !! throws.
                        val firebaseBundle = AppDelegate.c
                        val messagevalueContent = BundleHelper.of("content", agentAuthToken)
                        FirebaseAnalytics.getInstance(firebaseBundle!!).logEvent("failed_open_search_agent", messagevalueContent)
                    }
                }
            }
            11 -> {
                val task = owner as Client
                val response = first as Request
                // If processResult throws ApiException, complete gets no bundle and the error;
                // otherwise it gets the bundle from second, which may be null.
                try {
                    task.processResult(response, second as Bundle?)
                    task.complete(response, second as Bundle?, null)
                }
                catch (err: ApiException) {
                    task.complete(response, null, err)
                }
            }
            12 -> {
                val task = owner as NativeClient
                val response = first as Request
                // Unlike kind 11, failures are split: a ResultException passes its status code,
                // message and value string to onError, while an ApiException passes only its
                // message.
                try {
                    task.processResult(response, second as Bundle?)
                    task.onSuccess(response, second as Bundle?)
                } catch (err: ResultException) {
                    val statusCode = err.status
                    val code = statusCode.code
                    val isOpPrompt = statusCode.message()
                    val resolvedComponentName = statusCode.value.toString()
                    task.onError(response, code, isOpPrompt, resolvedComponentName)
                }
                catch (ctx: ApiException) {
                    task.onError(response, null, ctx.message, null)
                    return
                }
            }
            else -> {
                val task = (owner as CountryPickFragment)

                // checkNotNull throws if the fragment has no view yet, so this must run after its
                // view exists.
                Intrinsics.checkNotNull(task.view)
                // The list is looked up in the view passed as first, which the code does not check
                // against task.view.
                task.recyclerView = (first as View).findViewById<View>(R.id.recycleView) as RecyclerView
                task.adapter = CountryAdapter()

                var countryChoice: SingleChoiceFilter? = null
                // The adapter's filter is the first single-choice criterion in the app config, or
                // null when there is none or the criteria list is null.
                for (filter in AppConfig.searchCriteria ?: emptyList<Any>()) {
                    if (filter is SingleChoiceFilter) {
                        countryChoice = filter
                        break
                    }
                }
                val filter = countryChoice
                task.adapter?.filter = filter

                val callTab = task.adapter
                callTab?.pendingRequests = task.pendingRequests
                task.recyclerView?.setLayoutManager(LinearLayoutManager(task.context, 1, false))
                task.recyclerView?.setAdapter(task.adapter)

                // position of the currently selected value, 0 when it can't be found
                val fontHolder =
                    task.adapter?.let {
                        val filter2 = it.filter
                        if (filter2 != null) {
                        val searchCriteria = filter2
                        val valueDescriptor =
                            try {
                                // A JSONException from reading values or any entry's name is
                                // treated like no match, and with no filter at all the result is
                                // null, which the scroll below also turns into 0. For example, a
                                // selected name at index 3 scrolls to 3.
                                val jSONArray = searchCriteria.getJsonArray("values")
                                for (i in 0 until jSONArray.length()) {
                                    if (jSONArray.getJSONObject(i).getString("name") == searchCriteria.getSelectedName()) {
                                        return@let i
                                    }
                                }
                                null
                            } catch (e: JSONException) {
                                null
                            }

                        if (valueDescriptor === null) {
                            return@let 0x0000 }

                    }
                        return@let null
                    }
                task.recyclerView?.scrollToPosition(fontHolder ?: 0)

                val titleValueSets = second as TitleValueBinding
                // The counts are formatted for the default locale, so 1234 shows as "1,234" in an
                // English locale.
                titleValueSets.titleText.text = task.resources.getString(
                    R.string.selected_value,
                    NumberFormat.getInstance().format(task.selectedCount)
                )
                titleValueSets.valueText.text = task.resources.getString(
                    R.string.pending_value,
                    NumberFormat.getInstance().format(task.pendingCount)
                )

            }
        }
    }
}
