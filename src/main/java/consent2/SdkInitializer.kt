/*
 * Starts the consent SDK from caller options: it validates a copy of them, builds or reuses the
 * ServiceContainer held by ServiceLocator, starts background services, and then loads a
 * SettingsBundle asynchronously. The first load calls initialize(false); if that fails or its job
 * is cancelled, initializeOnline retries with initialize(true) and maps known error messages to
 * friendlier ones. Results go to handleResult, which either runs a one-shot callback or publishes
 * into pendingResult. The singleton fields controller, initializing and callback, plus
 * ServiceLocator.instance, are shared state, so a repeated initialize call first tears down the
 * previous run.
 */
package consent2

import android.content.Context
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.errors.UsercentricsException
import common.ValueHolder
import errors.InitializationFailedException
import errors.InvalidConfigurationException
import storage.SdkStore
import tasks.DeferredCall
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.job

object SdkInitializer {
    /**
     * Volatile so that a bundle set on one thread is seen by the coroutines that read it; non-null
     * means an earlier run exists and must be torn down.
     */
    @Volatile
    private var controller: SettingsBundle? = null
    /**
     * Set true at the start of initialize and reset to false only in handleResult.
     */
    var initializing = false
    /**
     * Holds the last published Result when no callback is pending; cleared to null when a new run
     * tears down the old one.
     */
    internal val pendingResult = ValueHolder(6)

    // When set, it is run instead of publishing the initialization result.
    var callback: DeferredCall? = null

    fun initialize(options: UsercentricsOptions, context: Context) {
        // Tears down the previous run: it stops the vendor refresh timer, drops the container and
        // locator, and clears both listener lists so old subscribers get no events from the new
        // run.
        if (controller != null) {
            ServiceLocator.instance?.let { sl ->
                runCatching {
                    sl.container?.let { c ->
                        c.vendorRepository.value.let { vr ->
                            vr.timer?.cancel()
                            vr.timer = null
                        }
                    }
                }
                sl.container = null
            }
            ServiceLocator.instance = null
            ListenerRegistry.consentCallbacks.listeners.clear()
            ListenerRegistry.uiCallbacks.listeners.clear()

            pendingResult.value = null
            controller = null
        }
        initializing = true

        // Works on a copy, including a fresh UsercentricsDomains, because validateOptions may
        // overwrite timeout fields and must not change the caller's object.
        val localOptions = UsercentricsOptions(
            options.settingsId,
            options.defaultLanguage,
            options.version,
            options.timeoutMillis,
            options.loggerLevel,
            options.ruleSetId,
            options.featureEnabled,
            options.domains?.let { d ->
                UsercentricsDomains(d.aggregatorCdnUrl, d.cdnUrl, d.analyticsUrl, d.saveConsentsUrl, d.getConsentsUrl)
            },
            options.initTimeoutMillis,
        ).apply { networkMode = options.networkMode }
        try {
            // Invalid options are published as a failure before any container is built;
            // handleResult also resets initializing.
            validateOptions(localOptions)
        } catch (e: Exception) {
            handleResult(Result.failure(e))
            return
        }

        val sl = ServiceLocator.instance ?: ServiceLocator().also { ServiceLocator.instance = it }
        sl.appContext = context
        val oldOptions = sl.options
        // When the options changed, a container built for the old ones is discarded, with its
        // timer cancelled first, so the next step rebuilds it.
        if (oldOptions != localOptions) {
            sl.options = localOptions
            if (oldOptions != null) {
                runCatching {
                    sl.container?.let { c ->
                        c.vendorRepository.value.let { vr ->
                            vr.timer?.cancel()
                            vr.timer = null
                        }
                    }
                }
                sl.container = null
            }
        }
        if (sl.container == null) {
            if (ServiceLocator.sdkStore == null) {
                ServiceLocator.sdkStore = SdkStore(10)
            }
            sl.container = ServiceContainer(sl.options!!, sl.appContext)
        }
        val sc = sl.container!!
        // True only when self-hosted domains are set and valid.
        val initialIsList = sc.options.domains?.isValid() == true

        sc.cmpNotifier.value.start(sc.controllerId)

        // Self-hosted domains skip the periodic task and the UI state refresh.
        if (!initialIsList) {
            sc.vendorRepository.value.run tracker@{
                provider.start()
                // Uses a daemon timer that refreshes the vendor repository every 180 000 ms (3
                // minutes), first firing after the same delay.
                timer = Timer(true).apply {
                    scheduleAtFixedRate(
                        timerTask { this@tracker.refresh() },
                        180_000L, 180_000L
                    )
                }
            }
            sc.uiStateHolder.value.refresh()
        }

        sc.localeProvider.value.load()

        val bundle = SettingsBundle(sc, localOptions)
        // Stored before the async launch so that initializeOnline can pick up the same bundle.
        controller = bundle

        val settings = sc.cmpNotifier.value
        // The body runs under initTimeoutMillis, which is at least 5000 after validation;
        // onTimeout only logs and publishes no result.
        sc.getSessionManager().launchAsync(timeout = localOptions.initTimeoutMillis, body = {
            val priCache = settings.onlineInitMark()
            settings.tracer.mark(priCache)
            settings.tracer.measure(settings.offlineInitMark(), settings.onlineInitMark())

            val loadResult = bundle.initialize(false)

            val isCancelled = coroutineContext.job.isCancelled

            if (loadResult.isFailure || isCancelled) {
                val error = loadResult.exceptionOrNull()
                // Non-Usercentrics errors are wrapped; a cancelled job with no error becomes an
                // exception with an empty message.
                val exception = error as? UsercentricsException ?: UsercentricsException(error?.message ?: "", error)
                currentSdk()?.apply {
                    getLogger().logWarning(
                        "Usercentrics SDK was not able to initialize online, let's try to initialize offline",
                        exception
                    )
                    // The fallback runs only if a container is still registered; otherwise no
                    // result is published for this run.
                    getSessionManager().launch {
                        cmpNotifier.value.run {
                            tracer.mark(offlineInitMark())
                            tracer.measure(onlineInitMark(), offlineInitMark())
                            tracer.mark(onlineInitMark())
                        }
                        initializeOnline(exception)
                    }
                }
            } else {
                handleResult(Result.success(bundle))
                settings.tracer.mark(settings.onlineInitMark())
            }
        }, onTimeout = {
            currentSdk()?.apply {
                getLogger().logError("Initialization took to long", null)
            }
        })
    }

    /**
     * Retries the load of the stored bundle with initialize(true); it does nothing if no bundle is
     * stored.
     */
    suspend fun initializeOnline(initializeOnlineError: UsercentricsException) {
        val bundle = controller ?: return
        val result = bundle.initialize(true)
        if (result.isSuccess) {
            handleResult(Result.success(bundle))
            return
        }
        val newException = result.exceptionOrNull()
        val combinedException = UsercentricsException("", newException)
        currentSdk()?.run {
            getLogger()?.logWarning(
                "Usercentrics SDK was not able to initialize offline, " +
                        "cannot initialize, please make sure the internet connection is fine and retry",
                combinedException
            )
        }
        // Maps the first attempt's message to a hint; for example, "Something went wrong while
        // fetching the Rule Set." becomes the network hint, and any unmatched message becomes the
        // generic text.
        handleResult(Result.failure(
            InitializationFailedException(
                "Usercentrics initialization failed: " + when (initializeOnlineError.message) {
                    "Unable to find available languages, please make sure your " +
                            "settingsID and version are correct." ->
                        "Unable to initialise due to wrong configuration, please " +
                                "make sure your settingsID/ruleSetID is correct."

                    "Something went wrong while fetching the Rule Set." ->
                        "Unable to initialise due to poor or no network connection."

                    "Something went wrong while fetching the available languages." ->
                        "Unable to initialise due to poor or no network connection."

                    "Unable to find the Rule Set, please make sure your ruleSetID " +
                            "is correct." ->
                        "Unable to initialise due to wrong configuration, please " +
                                "make sure your settingsID/ruleSetID is correct."

                    else -> "Something went wrong during the initialisation."
                },
                null
            )
        ))
    }

    /**
     * Takes the callback and clears it before running it, so it runs at most once; without a
     * callback the result goes into pendingResult.
     */
    fun handleResult(result: Result<Any>) {
        if (result.isSuccess) {
            currentSdk()?.getLogger()?.logError("Usercentrics SDK is fully initialized", null)
        }
        val saved = callback
        callback = null
        initializing = false
        if (saved != null) {
            saved.run()
        } else {
            // Assigned at once and again through launchMain, so the value is also republished from
            // the main-thread context when a container exists.
            pendingResult.value = result
            currentSdk()?.getSessionManager()?.launchMain {
                pendingResult.value = result
            }
        }
    }

    private fun currentSdk(): ServiceContainer? = ServiceLocator.instance?.container

    private fun validateOptions(options: UsercentricsOptions) {
        val domains = options.domains
        // A domains value of null is allowed; only a present but invalid value is rejected.
        val invalidDomains = domains != null && !domains.isValid()
        val hasSettingsId = options.settingsId.isNotBlank()
        val hasRuleSetId = options.ruleSetId.isNotBlank()
        // Exactly one of settingsId and ruleSetId must be given.
        if (hasRuleSetId == hasSettingsId) {
            throw InvalidConfigurationException(
                "Please use a valid settingsId or ruleSetId.",
                null
            )
        }
        if (invalidDomains) {
            throw UsercentricsException(
                "Defined self hosting domains are not valid. Please validate them!",
                null
            )
        }
        // A timeout of zero or less falls back to 10 000 ms, and an init timeout below 5000 ms is
        // raised to it, so 2000 becomes 5000.
        if (options.timeoutMillis <= 0L) {
            options.timeoutMillis = 10_000L
        }
        if (options.initTimeoutMillis < 5_000L) {
            options.initTimeoutMillis = 5_000L
        }
    }
}
