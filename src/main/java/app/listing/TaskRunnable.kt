/*
 * Runs one of many small deferred jobs chosen by an integer kind, so a single Runnable type can be
 * posted to handlers, executors and UI threads for work across the app and its libraries. Each
 * constructor fixes kind, the object acted on (target) and its argument (payload). run() casts
 * both to the types its branch expects, so a wrong pairing fails with ClassCastException only when
 * the job runs. Branches cover feed and search list updates, task completion, dependency
 * providers, analytics event queueing, access-token refresh and view indexing. Branches wrapped in
 * CrashShield return at once when their class is marked as crashing and hand any throwable back to
 * it.
 */
package app.listing

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import abtesting.ExperimentException
import abtesting.ExperimentInfo
import com.facebook.appevents.AppEventsLogger as FlushSettings
import app.link.IntentHandler
import com.facebook.appevents.AppEvent
import appevents.EventBatch
import com.facebook.appevents.InternalAppEventsLogger as EventLogger
import appevents.EventQueue
import appevents.EventStore
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import appevents.FlushReason
import com.facebook.appevents.AccessTokenAppIdPair as TokenAppId
import com.facebook.GraphResponse as BatchResponse
import com.facebook.GraphRequestBatch as RequestBatch
import com.facebook.GraphRequest.Callback as ResponseCallback
import com.facebook.FacebookSdk as SdkContext
import com.facebook.AccessToken as SessionToken
import com.facebook.AccessTokenManager as TokenManager
import auth.TokenRefreshCallback
import com.jaldero.R
import com.jaldero.fragments.favourites.FavouritesFragment
import com.jaldero.fragments.login.LoginWithEmailFragment
import com.jaldero.fragments.search.SearchResultsFragment
import com.jaldero.lib.AppDelegate
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import components.DeferredProvider
import components.LazySet
import config.SettingsStore
import ui.binding.ListScreenBinding as FragmentFavouritesBinding
import ui.binding.LoginWithEmailBinding as FragmentLoginWithEmailBinding
import executors.PendingResult
import executors.PriorityThreadFactory
import experiments.ExperimentPayload
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import inappmessaging.ExperimentHelper
import inappmessaging.MessageClickListener
import inappmodel.DisplayedMessage
import inappmodel.MessageAction
import com.facebook.appevents.codeless.CodelessLoggingEventListener as EventRelay
import com.facebook.appevents.codeless.ViewIndexer
import inject.ProviderHandler
import inject.ValueProvider
import messaging.TokenRequest
import search.FendaTo as Car
import search.TabEntry as PageItem
import search.SearchState
import pager.PageCallback
import payloads.Payload
import com.facebook.appevents.codeless.ViewIndexer.Companion as IndexRequestFactory
import results.ResultHandler
import java.util.TimerTask as IndexingTask
import app.search.fragment.ResultsUpdateRunnable as SearchRunnable
import com.facebook.AccessToken as AppSession
import session.EventDispatcher
import com.google.android.gms.tasks.TaskCompletionSource
import tasks.TaskWrapper
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests as EventBuffer
import app.util5.UiUtils.Companion as ProgressHelper
import com.facebook.internal.Utility as Hashing
import viewtracking.ViewTracker

import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import android.app.Activity
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.internal.Constants

/**
 * Completion source with an open result type, completed by kinds 10 and 11.
 */
private typealias TaskCompletion = TaskCompletionSource<Any?>

class TaskRunnable : Runnable {
    // Selects the branch in run(); 0 to 28 have their own branch, and any other value runs the
    // EventDispatcher branch.
    val kind: Int
    // The object the branch acts on, while payload carries its argument; the roles can be swapped,
    // e.g. kind 7 keeps the filter text in target and the fragment in payload.
    val target: Any?
    val payload: Any?

    constructor(listener: MessageClickListener?, message: DisplayedMessage?, action: MessageAction?) {
        // Kind 4 logs the clicked action's URL when run.
        kind = 4
        target = listener
        payload = action
    }

    // Fixes kind 17, whose pairs hold (callback, response) pairs delivered before the batch's
    // refresh callbacks are handled.
    constructor(batch: RequestBatch?, pairs: ArrayList<*>?) {
        kind = 17
        payload = pairs
        target = batch
    }

    // General form; the caller must pair kind with a target and payload of the types that branch
    // casts to.
    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            0 -> {
                val adapter = target as HomeFeedAdapter
                val items = payload as ArrayList<CarSearchHighlightsViewModel>
                // Size is read before addAll so the inserted range starts at the old end: 5
                // existing rows plus 3 new gives notifyItemRangeInserted(5, 3).
                val oldSize = adapter.items.size
                adapter.items.addAll(items)
                val newSize = items.size
                adapter.notifyItemRangeInserted(oldSize, newSize)
            }

            1 -> {
                val adapter = target as HomeFeedAdapter
                val item = payload as CarSearchHighlightsViewModel
                // indexOf finds the first equal item; -1 means it is already gone, so a repeated
                // removal posts no notification.
                val oldPosition = adapter.items.indexOf(item)
                if (oldPosition != -1) {
                    adapter.items.removeAt(oldPosition)
                    adapter.notifyItemRemoved(oldPosition)
                }
            }

            2 -> {
                val fragment = target as FavouritesFragment
                val cars = payload as ArrayList<*>
                ProgressHelper.hide(fragment.activity)
                // A null binding leaves the empty-state view untouched while the adapter is still
                // updated.
                val fragmentFavouritesBinding = fragment.binding as FragmentFavouritesBinding?
                val view = fragmentFavouritesBinding?.emptyLayout
                // The empty layout shows only for an empty list: 0 cars gives VISIBLE, 1 or more
                // gives GONE.
                view?.visibility = if (cars.size > 0) View.GONE else View.VISIBLE
                val favouritesAdapter = fragment.adapter
                // The list is replaced wholesale, so a full notifyDataSetChanged follows rather
                // than range updates.
                favouritesAdapter!!.items = cars as ArrayList<Any>
                favouritesAdapter.notifyDataSetChanged()
            }

            3 -> {
                val helper = target as ExperimentHelper
                val experiment = payload as ExperimentPayload
                try {
                    Log.d("FIAM.Headless", "Updating active experiment: $experiment")
                    val registry = helper.registry
                    val experimentInfo = ExperimentInfo(
                        experiment.experimentId,
                        experiment.variantId,
                        experiment.triggerEvent,
                        Date(experiment.experimentStartTimeMillis),
                        experiment.triggerTimeoutMillis,
                        experiment.timeToLiveMillis
                    )
                    // An ExperimentException from these steps is logged below instead of escaping
                    // run().
                    registry.checkAvailable()
                    ExperimentInfo.validateMap(experimentInfo.toStringMap())
                    val experiments = ArrayList<ExperimentInfo>()
                    // The full map is validated first; triggerEvent is then dropped before the
                    // entry given to the registry is rebuilt from the map.
                    val map = experimentInfo.toStringMap()
                    map.remove("triggerEvent")
                    experiments.add(ExperimentInfo.fromMap(map))
                    registry.addExperiments(experiments)
                } catch (abtex: ExperimentException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + abtex.message
                    )
                }
            }

            4 -> {
                val action = payload as MessageAction
                val params = Bundle()
                // The action URL is the only parameter of the analytics event.
                params.putString("source", action.actionUrl)
                FirebaseAnalytics.getInstance(AppDelegate.appContext)
                    .logEvent("in_app_message_action_clicked", params)
            }

            5 -> {
                val binding = target as FragmentLoginWithEmailBinding
                val fragment = payload as LoginWithEmailFragment
                // Clears focus and hides the keyboard from the email field's window before the
                // login error toast is shown.
                binding.emailInput.clearFocus()
                val input: InputMethodManager =
                    fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                input.hideSoftInputFromWindow(binding.emailInput.windowToken, 0)
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.log_form_error), Toast.LENGTH_LONG)
                    .show()
            }

            6 -> {
                val fragment = target as SearchResultsFragment
                ProgressHelper.hide(fragment.requireActivity())
                // Every result is flagged as coming from search before the list is handed on.
                val latestArticles = payload as ArrayList<*>?
                for (advert in latestArticles!!) {
                    (advert as Car).isFromSearch = true
                }
                // Results reach the UI thread through SearchRunnable kind 1; with no activity
                // attached only the overlay hide is called and the list is not posted.
                fragment.activity?.let { activityNonNull ->
                    activityNonNull.runOnUiThread(SearchRunnable(fragment, latestArticles, activityNonNull, 1))
                } ?: ProgressHelper.hide(fragment.activity)

                val size = latestArticles.size
                fragment.searchParams!!
                // A page of fewer than 10 results sets loadingMore and resets the search: 7
                // results take this path, 10 do not.
                if (size < 10) {
                    fragment.loadingMore = true
                    fragment.resetSearch()
                }
            }

            7 -> {
                val fragment = payload as SearchResultsFragment
                val selectedFilter = target as String?
                SearchState.selectedFilter = selectedFilter
                fragment.toolbar?.title = selectedFilter
            }

            8 -> {
                val viewPagerCallback1 = PageCallback(2, payload as Array<PageItem>)
                val viewPager = target as ViewPager2?
                // Jump to the second page with the callback registered only for this move
                viewPager?.registerOnPageChangeCallback(viewPagerCallback1)
                // false means no smooth scroll; unregistering straight after keeps later page
                // changes from reaching this callback.
                viewPager?.setCurrentItem(1, false)
                if (viewPager != null) {
                    viewPager.unregisterOnPageChangeCallback(viewPagerCallback1)
                }
            }

            9 -> {
                val handler = target as IntentHandler
                handler.handleIntent(payload as Intent?)
            }

            10 -> {
                // Whatever a() returns completes the source; an Exception fails it instead, so
                // waiting callers receive the exception rather than no outcome.
                val taskCompletionSource = payload as TaskCompletion
                val messaging = target as FirebaseMessaging
                try {
                    taskCompletionSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            11 -> {
                val taskCompletionSource = payload as TaskCompletion
                val request = target as TokenRequest
                try {
                    // Same pattern as kind 10, with the token request's execute() as the result.
                    taskCompletionSource.setResult(request.execute())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            12 -> {
                val provider = target as DeferredProvider
                val newProvider = payload as ValueProvider

                // A second call finds the delegate already replaced and throws
                // IllegalStateException before any state changes.
                check(provider.delegate === DeferredProvider.EMPTY) { "provide() can be called only once." }

                // Taking the pending handler and installing the new delegate happen in one
                // synchronized block on the provider.
                val publisher: ProviderHandler? = synchronized(provider) {
                    val handler = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = newProvider
                    handler
                }
                // The handler taken under the lock is called after the lock is released, so its
                // work does not run while holding the provider's monitor.
                publisher!!.handle(newProvider)
            }

            13 -> {
                val lazySet = target as LazySet
                val provider = payload as ValueProvider
                synchronized(lazySet) {
                    // values is null until the set is resolved; until then providers queue in
                    // pendingProviders, and afterwards each one is resolved at once with get().
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        lazySet.values!!.add(provider.get())
                    }
                }
            }

            14 -> {
                val factory = target as PriorityThreadFactory
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped task runs on it; a null policy leaves the thread's policy as it was.
                Process.setThreadPriority(factory.priority)
                val oldPolicy = factory.threadPolicy
                if (oldPolicy != null) {
                    StrictMode.setThreadPolicy(oldPolicy)
                }
                val task = payload as Runnable
                task.run()
            }

            15 -> {
                val callable = target as Callable<*>
                // The callable's result or exception completes the PendingResult held by the
                // wrapper.
                val taskCompletionSource = (payload as TaskWrapper).source as PendingResult
                try {
                    taskCompletionSource.complete(callable.call())
                } catch (e: Exception) {
                    taskCompletionSource.fail(e)
                }
            }

            16 -> {
                val service = target as JobInfoSchedulerService
                // Passing false tells the scheduler the job is done and should not be rescheduled.
                val jobParameters = payload as JobParameters?
                service.jobFinished(jobParameters, false)
            }

            17 -> {
                val pairs = payload as ArrayList<*>
                val batch = target as RequestBatch
                // Responses are delivered to their callbacks before any token refresh is applied.
                for (pair in pairs) {
                    pair as Pair<*, *>
                    val first = pair.first as ResponseCallback
                    val second = pair.second
                    first.onCompleted(second as BatchResponse)
                }
                // For each refresh callback, the refresh applies only if a current token exists,
                // belongs to the same user, and the response brought permissions, a token or an
                // expiry.
                for (request in batch.callbacks as ArrayList<*>) {
                    request as TokenRefreshCallback
                    val accessToken = request.accessToken
                    val refreshResult = request.refreshResult
                    val permissionsFetched = request.permissionsFetched
                    val permissions = request.permissions
                    val declinedPermissions = request.declinedPermissions
                    val expiredPermissions = request.expiredPermissions
                    val manager = request.manager
                    val refreshInProgress = manager.refreshInProgress
                    // Values the response left unset stay null and fall back to the old token's
                    // values when the new token is built.
                    val newToken = refreshResult.accessToken as String?
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
                    val graphDomain = refreshResult.graphDomain as String?
                    try {
                        val holder = TokenManager.holder
                        if (holder.getInstance().currentToken != null) {
                            val currentToken = holder.getInstance().currentToken
                            // The user IDs are compared by equality; the refresh
                            // applies only when something new arrived.
                            if (currentToken?.userId == accessToken.userId &&
                                (permissionsFetched.get() || newToken != null || expiresAt != 0)
                            ) {
                                // Expiry prefers the absolute expiresAt in seconds, then expiresIn
                                // seconds from now, else the old expiry: expiresAt 1000 gives
                                // Date(1000000), and expiresIn 3600 gives now plus 3600000 ms.
                                var expiredTime = accessToken.expires
                                if (refreshResult.expiresAt != 0) {
                                    expiredTime = Date(refreshResult.expiresAt * 1000L)
                                } else if (refreshResult.expiresIn != 0) {
                                    val now = Date().time
                                    expiredTime = Date(refreshResult.expiresIn * 1000L + now)
                                }
                                // Permission lists come from the response only when
                                // permissionsFetched is set; the last-refresh time becomes now.
                                val refreshedToken = SessionToken(
                                    newToken ?: accessToken.token,
                                    accessToken.applicationId,
                                    accessToken.userId,
                                    if (permissionsFetched.get()) permissions else accessToken.permissions,
                                    if (permissionsFetched.get()) declinedPermissions else accessToken.declinedPermissions,
                                    if (permissionsFetched.get()) expiredPermissions else accessToken.expiredPermissions,
                                    accessToken.source,
                                    expiredTime,
                                    Date(),
                                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else
                                        accessToken.dataAccessExpirationTime,
                                    graphDomain ?: accessToken.graphDomain
                                )
                                // The second argument true asks the manager to save the new token
                                // to its cache as well.
                                holder.getInstance().updateCurrentToken(refreshedToken, true)
                            }
                        }
                    } finally {
                        // The in-progress flag is cleared in finally, whether the token was
                        // replaced, left alone or an exception was thrown.
                        refreshInProgress.set(false)
                    }
                }
            }

            18 -> {
                val accessTokenAppId = target as TokenAppId
                val appEvent = payload as AppEvent
                if (CrashShield.isCrashing(EventQueue::class.java)) return
                try {
                    val set = EventQueue.events
                    // Adding runs under the event collection's lock so concurrent adds to the same
                    // batch do not interleave.
                    synchronized(set) {
                        val persistedEvents: EventBatch? = set.getEvents(accessTokenAppId)
                        // getEvents makes the app id's batch on first use.
                        if (persistedEvents != null) {
                            persistedEvents.addEvent(appEvent)
                        }
                    }
                    // More than 100 queued events flush at once unless flushing is explicit-only;
                    // otherwise a single 15-second flush is scheduled if none is pending. With
                    // automatic flushing the 101st event flushes, while the first event into an
                    // empty queue only schedules the timer.
                    if (FlushSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY &&
                        EventQueue.events.eventCount() > 100
                    ) {
                        EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                    } else if (EventQueue.scheduledFlush == null) {
                        EventQueue.scheduledFlush = EventQueue.scheduler.schedule(
                            EventQueue.flushRunnable, 15, TimeUnit.SECONDS
                        )
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, th)
                }
            }

            19 -> {
                val accessTokenAppId = target as TokenAppId
                val eventBatch = payload as EventBatch
                if (CrashShield.isCrashing(EventQueue::class.java)) return
                try {
                    // Writes the batch to persistent storage under its token and app id; failures
                    // go to CrashShield.
                    EventStore.persist(accessTokenAppId, eventBatch)
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, th)
                }
            }

            20 -> {
                val context1 = target as Context
                val analyticsLogger = payload as EventLogger
                val detector = Bundle()
                var bitmask = 0
                // classes and values are parallel arrays: if the class at index n loads, flag
                // values[n] is set to 1 and bit n is set in the mask.
                val classes = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val values = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included", "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // One bit per kit class found on the classpath
                var i = 0
                // i is incremented in the test, so the body sees i from 1 to 11 and indexes 0 to
                // 10, all eleven entries; finding only core and login gives bitmask 1 or 2 = 3.
                while (i++ <= 10) {
                    val testClass = classes[i - 1]
                    val result = values[i - 1]
                    try {
                        Class.forName(testClass)
                        detector.putInt(result, 1)
                        bitmask = bitmask or (1 shl i - 1)
                    } catch (_: ClassNotFoundException) {
                    }
                }

                val preferences =
                    context1.getSharedPreferences(ACCOUNT_KIT_PREFERENCE_FILE, Context.MODE_PRIVATE)
                // The init event is logged only when the found set differs from the stored
                // bitmask, and the new mask is saved first; finding none matches the default 0 and
                // logs nothing.
                if (preferences.getInt(ACCOUNT_KIT_BITMASK, 0) != bitmask) {
                    val editor = preferences.edit()
                    editor.putInt(ACCOUNT_KIT_BITMASK, bitmask).apply()
                    analyticsLogger.logInternal("fb_sdk_initialize", detector)
                }

            }

            21 -> {
                val store = target as SettingsStore
                val key = payload as String?
                store.put(key, false)
            }

            22 -> {
                val view = target as View?
                val tracker = payload as ViewTracker?
                if (CrashShield.isCrashing(ViewTracker::class.java)) return
                try {
                    // Only EditText views are handed to the tracker; other views are ignored.
                    if (view is EditText) {
                        tracker!!.trackInput(view)
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(ViewTracker::class.java, th)
                }
            }

            23 -> {
                val items = payload as List<*>?
                val excludedCodes = EventBuffer.excludedCodes
                val code = target as Int?
                if (code !in excludedCodes && code in EventBuffer.trackedCodes) {
                    // Items are put back at the front while the counter is below 5, each time
                    // adding one; once it has reached 5 the next such response drops the pending
                    // list and restarts the count at 0.
                    if (EventBuffer.retryCount >= 5) {
                        EventBuffer.getPendingItems().clear()
                        EventBuffer.retryCount = 0
                    } else {
                        EventBuffer.getPendingItems().addAll(0, items as Collection<Nothing>)
                        EventBuffer.retryCount++
                    }
                }
            }

            24 -> {
                val callback = target as com.criteo.publisher.e0.c_2
                val items = payload as List<String>?
                (callback.a as ResultHandler).handle(callback.c as String?, items)
            }

            25 -> {
                val eventName = target as String?
                val params = payload as Bundle?
                if (CrashShield.isCrashing(EventRelay::class.java)) return
                try {
                    // A fresh logger is built from the application context each time an event is
                    // relayed.
                    val context = SdkContext.getApplicationContext()
                    val logger =
                        EventLogger(context, null as String?)
                    logger.logEvent(eventName, params)
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(EventRelay::class.java, th)
                }
            }

            26 -> {
                val indexer = target as ViewIndexer
                val task = payload as IndexingTask
                if (CrashShield.isCrashing(ViewIndexer::class.java)) return
                try {
                    try {
                        // Any previous timer is cancelled and the last checksum reset, so the
                        // first tree captured under the new timer is sent even if unchanged.
                        val oldTask: Timer? = indexer.timer
                        oldTask?.cancel()
                        indexer.lastChecksum = null

                        val newTask = Timer()
                        // The task runs immediately and then every 1000 ms.
                        newTask.scheduleAtFixedRate(task, 0, 1000)
                        indexer.timer = newTask
                    } catch (e: Exception) {
                        Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(ViewIndexer::class.java, th)
                }
            }

            27 -> {
                val data = target as String
                val indexer = payload as ViewIndexer
                if (CrashShield.isCrashing(ViewIndexer::class.java)) return
                try {
                    val checksum: String? =
                        Hashing.digest(
                            "MD5",
                            data.toByteArray(Charsets.UTF_8)
                        )
                    val accessToken =
                        AppSession.currentAccessToken()
                    // A null checksum always sends, as does one that differs from lastChecksum; an
                    // equal checksum skips the request.
                    if (checksum == null || checksum != indexer.lastChecksum) {
                        indexer.sendIndex(
                            IndexRequestFactory.create(
                                data,
                                accessToken,
                                SdkContext.getApplicationId()
                            ),
                            checksum
                        )
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(ViewIndexer::class.java, th)
                }
            }

            28 -> {
                CriteoNativeLoader.b(target as CriteoNativeLoader?, payload as CriteoNativeAd?)
            }

            else -> {
                val dispatcher = target as EventDispatcher
                val event = payload as Payload?
                if (CrashShield.isCrashing(EventDispatcher::class.java)) return
                try {
                    // Listeners are copied first so changes to the listener list during dispatch
                    // do not affect this round.
                    dispatcher.dispatch(ArrayList(dispatcher.listeners), event)
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(EventDispatcher::class.java, th)
                }
            }
        }
    }

    private companion object {
        /**
         * Shared-preferences file and key holding the last bitmask that kind 20 logged.
         */
        private const val ACCOUNT_KIT_PREFERENCE_FILE = "com.facebook.sdk.appEventPreferences"
        private const val ACCOUNT_KIT_BITMASK = "kitsBitmask"
    }
}

// Members of the served facebook-core that the library branches above use but that it keeps
// private, reached by reflection under the names those branches use.
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
/**
 * Both helpers look the member up afresh on every call and make it accessible; an unknown name
 * throws NoSuchFieldException or NoSuchMethodException.
 */
private fun method(owner: Class<*>, name: String, vararg types: Class<*>) = owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/**
 * Lets holder.getInstance() be called on the companion itself.
 */
private val TokenManager.Companion.holder get() = this
private val TokenManager.currentToken: SessionToken? get() = currentAccessToken
/**
 * The AtomicBoolean that kind 17 clears once a refresh callback has been handled.
 */
private val TokenManager.refreshInProgress get() = field(TokenManager::class.java, "tokenRefreshInProgress").get(this) as AtomicBoolean
/**
 * getDeclaredMethod needs the primitive boolean type to match the two-argument setter.
 */
private fun TokenManager.updateCurrentToken(token: SessionToken?, saveToCache: Boolean) {
    method(TokenManager::class.java, "setCurrentAccessToken", SessionToken::class.java, Boolean::class.javaPrimitiveType!!).invoke(this, token, saveToCache)
}
private fun CrashShield.isCrashing(owner: Any) = CrashShield.isObjectCrashing(owner)
/**
 * Arguments are reordered to CrashShield's own signature, throwable first and owner second.
 */
private fun CrashShield.handleThrowable(owner: Any, th: Throwable) = CrashShield.handleThrowable(th, owner)
private fun EventLogger.logInternal(eventName: String, params: Bundle) = logEventImplicitly(eventName, params)
/**
 * Static fields are read with a null receiver.
 */
@Suppress("UNCHECKED_CAST")
private val EventBuffer.excludedCodes get() = field(EventBuffer::class.java, "ACCEPTABLE_HTTP_RESPONSE").get(null) as HashSet<Int>
@Suppress("UNCHECKED_CAST")
private val EventBuffer.trackedCodes get() = field(EventBuffer::class.java, "RETRY_EVENTS_HTTP_RESPONSE").get(null) as HashSet<Int>
/**
 * Each access reads or writes the static counter through reflection.
 */
private var EventBuffer.retryCount: Int
    get() = field(EventBuffer::class.java, "currentRetryCount").getInt(null)
    set(value) = field(EventBuffer::class.java, "currentRetryCount").setInt(null, value)
@Suppress("UNCHECKED_CAST")
private fun EventBuffer.getPendingItems() = field(EventBuffer::class.java, "transformedEvents").get(null) as MutableList<Map<String, Any>>
/**
 * Instance fields of the indexer, read and written on the given instance.
 */
private var ViewIndexer.timer: Timer?
    get() = field(ViewIndexer::class.java, "indexingTimer").get(this) as Timer?
    set(value) = field(ViewIndexer::class.java, "indexingTimer").set(this, value)
private var ViewIndexer.lastChecksum: String?
    get() = field(ViewIndexer::class.java, "previousDigest").get(this) as String?
    set(value) = field(ViewIndexer::class.java, "previousDigest").set(this, value)
private val ViewIndexer.Companion.TAG get() = field(ViewIndexer::class.java, "TAG").get(null) as String
private fun ViewIndexer.sendIndex(request: GraphRequest?, checksum: String?) = processRequest(request, checksum)
/**
 * Builds the indexing request tagged with the app-indexing constant.
 */
private fun IndexRequestFactory.create(tree: String, accessToken: AppSession?, appId: String) =
    buildAppIndexingRequest(tree, accessToken, appId, Constants.APP_INDEXING)
private fun Hashing.digest(algorithm: String, bytes: ByteArray) =
    method(Hashing::class.java, "hashWithAlgorithm", String::class.java, ByteArray::class.java).invoke(this, algorithm, bytes) as String?
private fun AppSession.Companion.currentAccessToken() = AppSession.getCurrentAccessToken()

// The app's loading overlay (UiUtils) under the name this class uses.
private fun ProgressHelper.hide(activity: Activity?) = removeOverlay(activity)
