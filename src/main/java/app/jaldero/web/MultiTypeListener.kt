/*
 * Adapts a single object to many unrelated callback roles: WebView message listener, OkHttp and
 * app request callbacks, accessibility command, and source of GraphQL queries. Each call casts
 * `target` to the one type it needs, and `kind` picks the branch in the shared request callbacks
 * and in `toString`, so a listener works only with the methods that match the kind and target it
 * was built with. A deep link flows from `intentData` through `handleDeepLink` to `parseUrl`,
 * which posts the URL and gets the answer back through a new kind-19 listener. The three suspend
 * fetchers each build a fresh Apollo client, run their query on the IO dispatcher and return null
 * instead of throwing on an Apollo failure.
 */
package app.jaldero.web

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.support.ApiClient
import android.os.IInterface as ServiceContext
import approval.ApprovalCallback
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil as BoundaryCasts
import callbacks.ResponseCallback
import com.jaldero.lib.factories.MobileFeedFactory as CarItemFactory
import carsearch.CarSearchInput
import com.apollographql.apollo3.ApolloClient as GraphQlClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.Du
import com.google.android.gms.internal.ads.Jt
import com.google.android.gms.internal.ads.Ol
import com.google.android.gms.internal.ads.od_2
import androidx.emoji2.viewsintegration.EmojiEditTextHelper as I1_2
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer as e_2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as DispatcherPool
import app.main.CountryUtil
import app.main.AppConfig as DeepLinkCache
import app.main.ViewPagerListener as PendingParse
import okhttp3.Call as HttpCall
import app.carsearch.DepreciationAnalysisData as CarDetailsData
import app.carsearch.CarSearchStatistics
import app.carsearch.CarSearchStatisticsData
import app.carsearch.AboutSectionData as OptionsData
import deeplink.ParseResultHandler
import app.carsearch.DepreciationAnalysis as CarDetails
import androidx.emoji2.text.EmojiCompat as EmojiLoader
import com.apollographql.apollo3.network.http.DefaultHttpEngine as RequestEngine
import enums.EnumOrdinals
import com.apollographql.apollo3.exception.ApolloException as GraphQlException
import fontloading.LoadStateCallback
import com.apollographql.apollo3.api.ExecutionContext as EmptyContext
import com.apollographql.apollo3.api.Error as GraphQlError
import com.apollographql.apollo3.api.ApolloResponse as GraphQlResponse
import com.apollographql.apollo3.api.CustomScalarAdapters as ScalarAdapters
import com.apollographql.apollo3.api.http.HttpHeader
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse
import okhttp3.Headers.Builder as HeaderListBuilder
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.concurrent.atomic.AtomicLong
import app.listing.CarCallback
import app.listing.HomeFeedAdapter
import loading.Hook
import loading.LoadingScreen
import androidx.core.view.accessibility.AccessibilityViewCommand as Renderer
import app.link.AnalyticsLogger
import app.link.CharLookup
import app.link.CharState
import app.link.ClientListener
import app.link.ErrorLogger
import app.link.FallbackBuffer
import app.link.LogLevelMap
import measurement.MeasurementService
import measurement.ModernBuffer
import app.link.ResponseDispatcher
import app.link.ResultListener
import com.jaldero.model.MobileFeed as CarItem
import search.TabEntry as Tab
import androidx.compose.ui.Modifier.Node as Node
import app.carsearch.AboutSection as Option
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pager.PagerAccessibility
import app.fendato.TextFormatter as CarParser
import payloads.MessagePayload
import androidx.webkit.internal.WebMessagePortImpl as PortWrapper
import com.apollographql.apollo3.network.ws.SubscriptionWsProtocol.Factory as ProtocolFactory
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptor
import app.search.RequestCallback
import billing.SelectedCarHolder as SearchState
import services.ServiceBase
import androidx.compose.runtime.State as DeferredValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import com.jaldero.lib.LocaleManager as AppHelpers
import text.StringUtils
import androidx.core.os.HandlerCompat as Handlers
import com.apollographql.apollo3.network.http.HttpNetworkTransport as HttpTransport
import values.FixedValue
import androidx.compose.runtime.collection.MutableVector as NodeVector
import app.carsearch.AboutSectionForCarQuery
import app.carsearch.CarSearchStatisticsQuery
import app.carsearch.DepreciationAnalysisQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport as SocketTransport
import androidx.webkit.internal.JavaScriptReplyProxyImpl as JsReplyProxy

/**
 * `target` is cast on every use, so a call whose role does not match the target's type fails with
 * ClassCastException. `kind` matters only in `onSuccess`, `onFailure`, `toString` and the
 * single-int constructor.
 */
class MultiTypeListener(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : WebMessageListenerBoundaryInterface,
    ResponseCallback,
    ClientListener,
    ResultListener,
    Renderer,
    Hook,
    RequestCallback,
    HttpCallback {

    /**
     * Advertises both plain message listening and array-buffer payloads to the WebView boundary,
     * which is why `onPostMessage` may receive either payload type.
     */
    override fun getSupportedFeatures() = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    // WebMessageListenerBoundaryInterface
    override fun onPostMessage(
        view: WebView?,
        handler: InvocationHandler?,
        uri: Uri?,
        isMainFrame: Boolean,
        replyHandler: InvocationHandler?,
    ) {
        // The raw handler is wrapped as the boundary interface so its ports and payload can be
        // read through typed getters.
        val wmbi = BoundaryCasts.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            handler
        ) as WebMessageBoundaryInterface

        val ports = wmbi.ports

        // One wrapper per port, in the same order as the ports the message carried.
        val portWrappers = arrayOfNulls<PortWrapper>(ports.size)
        ports.forEachIndexed { i, portHandler: InvocationHandler ->
            portWrappers[i] = PortWrapper(portHandler)
        }
        // With array buffers supported, the payload is read through the reflective getter; type 0
        // becomes a text payload, type 1 a binary one, and any other type gives null. Without that
        // support only the legacy string data is read.
        val payload: MessagePayload? = if (WebFeatureFlags.ARRAY_BUFFER.isSupported()) {
            val w = BoundaryCasts.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                wmbi.messagePayload
            ) as WebMessagePayloadBoundaryInterface

            // 0 is a string payload, 1 an array buffer
            when (w.type) {
                0 -> {
                    MessagePayload(w.asString)
                }

                1 -> {
                    MessagePayload(w.asArrayBuffer)
                }

                else -> {
                    null
                }
            }
        } else {
            MessagePayload(wmbi.data)
        }
        // A null payload ends the call with nothing processed and no reply proxy created.
        payload?.let {
            val jsObject: IsomorphicObjectBoundaryInterface = BoundaryCasts.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                replyHandler
            ) as JsReplyProxyBoundaryInterface
            // `getOrCreatePeer` creates the JsReplyProxy only on first use, so later messages on
            // the same reply handler reuse the same proxy object.
            val replyProxy = jsObject.getOrCreatePeer { JsReplyProxy(jsObject as JsReplyProxyBoundaryInterface) } as JsReplyProxy
            val holder: Ol = target as Ol
            val type = payload.type
            // Only string payloads are accepted; an array-buffer payload fails this check, and the
            // IllegalStateException leaves `onPostMessage` uncaught.
            check(type == 0) {
                "Wrong data accessor type detected. " +
                        "${
                            when (type) {
                                0 -> "String"
                                1 -> "ArrayBuffer"
                                else -> "Unknown"
                            }
                        } expected, but got String"
            }
            val data: String? = payload.text
            try {
                // The text must be a JSON object such as
                // {"method":"startSession","data":{"adSessionId":"s1"}}; a missing "method",
                // "data" or "adSessionId" throws JSONException, which is only logged below.
                val jsonObject = JSONObject(data)

                val method = jsonObject.getString("method")
                val adSessionId = jsonObject.getJSONObject("data").getString("adSessionId")

                val jsService = holder.b as od_2

                // Any method other than these two is ignored.
                when (method) {
                    "startSession" -> {
                        od_2.t(jsService, adSessionId)
                    }
                    "finishSession" -> {
                        // An unknown session id is a no-op; a known one has `a()` called on its
                        // entry before the entry is removed from the map.
                        val sessions = jsService.d as HashMap<String, Du>
                        val toRemove = sessions[adSessionId]
                        if (toRemove != null) {
                            toRemove.a()
                            sessions.remove(adSessionId)
                        }
                    }
                }
            } catch (e: JSONException) {
                Jt.q("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }

    /**
     * Needs an AtomicLong target, as the single-int constructor makes for kind 14.
     */
    override fun incrementCounter() {
        (target as AtomicLong).getAndAdd(1)
    }

    /**
     * Only a null or empty source is accepted; any other source throws before anything is logged.
     */
    override fun logErrorEvent(source: String?, bundle: Bundle?, name: String?) {
        val analyticsLogger = target as AnalyticsLogger
        if (!TextUtils.isEmpty(source)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // The event is logged with origin "auto", name "_err", the given bundle and the current
        // wall-clock time.
        analyticsLogger.logEvent(
            "auto",
            "_err",
            bundle,
            true,
            true,
            System.currentTimeMillis()
        )
    }

    /**
     * A null target drops the failure silently.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val reqCallback: RequestCallback? = target as RequestCallback?
        reqCallback?.onFailure(e)
    }

    /**
     * The body is read fully as a string. A null body (NullPointerException from `!!`) and any
     * exception thrown by the target's own `onSuccess` both end up in the target's `onFailure`.
     * With a null target the body is never read.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val reqCallback: RequestCallback? = target as RequestCallback?
        reqCallback?.let {
            try {
                val data = response.body!!.string()
                it.onSuccess(data)
            } catch (e: Exception) {
                it.onFailure(e)
            }
        }
    }

    /**
     * Passes every argument through unchanged; the target must be a ResponseDispatcher.
     */
    override fun onResult(
        url: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?,
    ) {
        (target as ResponseDispatcher).dispatch(url, status, error, body, headers)
    }

    // RequestCallback
    override fun onSuccess(responseBody: String?) {
        // Each kind expects a different JSON shape and target type; kinds other than 17, 19 and 20
        // are treated as a home-feed array.
        when (kind) {
            17 -> {
                try {
                    // A body without a "car" object delivers null to the callback, as a failed
                    // request does.
                    val obj = JSONObject(responseBody).getJSONObject("car")
                    // Invalid JSON, or a "car" entry that is not an object, also delivers null.
                    val car = CarParser.parseCar(obj)
                    (target as CarCallback).deliverCar(car)
                } catch (_e: JSONException) {
                    (target as CarCallback).deliverCar(null)
                }
            }
            19 -> {
                try {
                    // A missing "page_type" makes `json.get` throw, so the handler receives (null,
                    // null) even when a URL was already parsed.
                    val json = JSONObject(responseBody)
                    val url = ApiClient.parseSearchPage(json)
                    val pageType = json.get("page_type") as? String
                    var searchResults: String? = null
                    // Params are read only for detail pages. A string is passed as is, a number as
                    // its text (12345 becomes "12345"), and any other type leaves null.
                    if (pageType == "detail_page") {
                        try {
                            val params = json.get("params")
                            if (params is String) {
                                searchResults = params
                            } else if (params is Number) {  // Covers Integer, Long, Double etc.
                                searchResults = params.toString()
                            }
                        } catch (_e: JSONException) {
                            // Ignore, keep searchResults null
                        }
                    }
                    (target as ParseResultHandler).onParsed(url, searchResults)
                } catch (e: JSONException) {
                    (target as ParseResultHandler).onParsed(null, null)
                }
            }
            20 -> {
                try {
                    val data = JSONObject(responseBody)
                    // A message of "disapproved" forces false whatever "success" says. Otherwise
                    // `optBoolean` gives false when "success" is missing or not a boolean. So
                    // {"success":true} yields true, but {"message":"disapproved","success":true}
                    // yields false.
                    val message = data.optString("message", "")
                    val response = message == "disapproved"
                    val continuation = (target as ApprovalCallback)
                    try {
                        if (response) {
                            continuation.onResult(false)
                        } else {
                            continuation.onResult(data.optBoolean("success"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } catch (e: JSONException) {
                    // A body that is not a JSON object still resolves the callback, with false.
                    e.printStackTrace()
                    (target as ApprovalCallback).onResult(false)
                }
            }
            else -> {
                try {
                    // The body must be a JSON array, otherwise the error is logged and `carItems`
                    // keeps its old value.
                    val array = JSONArray(responseBody)
                    val list = mutableListOf<CarItem>()
                    // Parsing stops at the first element that throws, and the items built before
                    // it are kept.
                    try {
                        for (index in 0..array.length()) {
                            list.add(CarItemFactory.createMobileFeed(array.getJSONObject(index)))
                        }
                    }
                    catch (_e: JSONException) {
                    }
                    (target as HomeFeedAdapter).carItems =
                        ArrayList(list.filter { CarParser.emptyToNull(it.customerState) != null })
                } catch (e: JSONException) {
                    Log.e("Exc", e.localizedMessage)
                }
            }
        }
    }

    // RequestCallback
    override fun onFailure(e: Exception) {
        // Failures resolve each callback as the error paths of `onSuccess` do: a null car, a
        // (null, null) parse or false approval. The feed kind only logs.
        when (kind) {
            17 -> (target as CarCallback).deliverCar(null)
            19 -> {
                (target as ParseResultHandler).onParsed(null, null)
            }
            20 -> {
                (target as ApprovalCallback).onResult(false)
            }
            else -> {
                Log.e("ERROR", "Exception: ${e.localizedMessage}")
            }
        }
    }

    fun logMessage(level: Int, message: String?, args: List<Any?>, isService: Boolean, isInternal: Boolean) {
        val service: ServiceBase = target as MeasurementService
        // The raw level goes through `EnumOrdinals.ordinalOf` and then `LogLevelMap.mapping`.
        // Mapped values 1 to 4 pick a specific log, and anything else, including no mapping, falls
        // to the verbose log.
        val errLog: ErrorLogger = when (LogLevelMap.mapping[EnumOrdinals.ordinalOf(level)]) {
            1 -> service.zzj().debugLog
            // For these two levels `isService` wins over `isInternal`; `isInternal` is consulted
            // only when `isService` is false.
            2 -> if (isService) {
                service.zzj().serviceErrorLog
            } else if (!isInternal) {
                service.zzj().errorLog
            } else {
                service.zzj().internalErrorLog
            }
            3 -> if (isService) {
                service.zzj().serviceWarningLog
            } else if (!isInternal) {
                service.zzj().warningLog
            } else {
                service.zzj().internalWarningLog
            }
            4 -> service.zzj().infoLog
            else -> service.zzj().verboseLog
        }

        // Up to three arguments are forwarded. With four or more, every argument is dropped and
        // only the message is logged.
        when (args.size) {
            0 -> errLog.log(message)
            1 -> errLog.logWithArg(args[0], message)
            2 -> errLog.logWithTwoArgs(message, args[0], args[1])
            3 -> errLog.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> {
                errLog.log(message)
            }
        }
    }

    override fun perform(view: View, arguments: Renderer.CommandArguments?): Boolean {
        // The new position is one less than the current item of the view passed in, not of the
        // pager taken from the target.
        val prev: Int = (view as ViewPager2).currentItem - 1
        val pager = (target as PagerAccessibility).pager as ViewPager2

        // With user input disabled the page does not change, yet the command still returns true
        // and counts as handled.
        if (pager.isUserInputEnabled) {
            pager.setCurrentItemInternal(prev, true)
        }

        return true
    }

    fun updateLoadingState(loading: Boolean) {
        val screen = target as LoadingScreen
        // The update is keyed by the screen's own id, so each LoadingScreen target reports only
        // its own state.
        screen.loadingState.update(screen.screenId, loading)
    }

    fun requestPermission(): DeferredValue<Boolean> {
        val loader: EmojiLoader = EmojiLoader.get()
        // A load state of 1 answers at once with a fixed true. Any other state returns a mutable
        // state starting at false and registers a LoadStateCallback built from that state and this
        // listener.
        return if (loader.loadState == 1) {
            FixedValue(true)
        } else {
            mutableStateOf(false, structuralEqualityPolicy()).also {
                loader.registerInitCallback(LoadStateCallback(it, this))
            }
        }
    }

    /**
     * Never null: a missing intent or intent data gives Uri.EMPTY, whose host is null. The intent
     * is read again on every access, and the target must be an Activity.
     */
    val intentData: Uri
        get() {
            var intentData: Uri? = (target as Activity).getIntent()?.getData()

            if(intentData == null) {
                intentData = Uri.EMPTY
            }
            return intentData
        }

    fun handleDeepLink(pager: ViewPager2, tabs: Array<Tab>) {
        val host = intentData.host
        // With country "de", a host "shop.de" parses at once. A null host, or one with another
        // suffix, takes the deferred path.
        if (host != null && host.endsWith("." + CountryUtil.getCountry())) {
            CountryUtil.detectCountryFromUrl(intentData.host)
            // The link is parsed now because its host already ends with the current country.
            parseUrl(pager, tabs)
        } else {
            // The listener is added before detectCountryFromUrl so it is in place when the host change is
            // announced.
            CountryUtil.addListener(PendingParse(this, pager, tabs))
            // The parse is left to PendingParse, which holds this listener, the pager and the
            // tabs.
            CountryUtil.detectCountryFromUrl(intentData.host)
        }
    }

    fun parseUrl(pager: ViewPager2, tabs: Array<Tab>) {
        // Clears the selected search and the cached criteria before the request, so nothing from
        // an earlier search remains when the parse result arrives.
        SearchState.query = null
        SearchState.criteria = null
        SearchState.selectedAuthToken = null
        DeepLinkCache.searchCriteriaMap = null
        DeepLinkCache.searchCriteria = null
        val url = intentData
        val handler = ParseResultHandler(this, pager, tabs, 4)
        val params = HashMap<String, String>()
        params["url"] = url.toString()
        // The reply reaches the handler through the kind-19 branch of `onSuccess` or `onFailure`
        // on a new listener, never through this instance.
        ApiClient.postApi("/parse_url", CountryUtil.getCountry(), params, MultiTypeListener(19, handler))
    }

    /**
     * A response with any GraphQL error returns null even if data came with it. Exceptions other
     * than ApolloException propagate to the caller.
     */
    suspend fun fetchResultList(query: CarSearchInput): List<Option>? {
        var options: List<Option>? = null
        try {
            val response: GraphQlResponse<*> = withContext(DispatcherPool.IO) {
                createApolloClient(this@MultiTypeListener).query(AboutSectionForCarQuery(query)).execute()
            }
            val errors = response.errors
            println("GraphQL response data: ${response.data}")
            if (!errors.isNullOrEmpty()) {
                for (error in errors) {
                    println("GraphQL error: ${(error as GraphQlError).message}")
                }
                return options
            }
            val data = response.data as OptionsData?
            if (data != null) {
                options = data.aboutSection as List<Option>
            }
            return options
        } catch (e: GraphQlException) {
            println("ApolloException: ${e.message}")
            return options
        }
    }

    /**
     * Unlike `fetchResultList`, errors are not checked here, so partial data with errors is still
     * returned.
     */
    suspend fun fetchStatistics(query: CarSearchInput): CarSearchStatistics? {
        var statistics: CarSearchStatistics? = null
        try {
            val response: GraphQlResponse<*> = withContext(DispatcherPool.IO) {
                createApolloClient(this@MultiTypeListener).query(CarSearchStatisticsQuery(query)).execute()
            }
            println("Car Search Statistics response: ${response.data}")
            val data = response.data as CarSearchStatisticsData?
            if (data != null) {
                statistics = data.carSearchStatistics
            }
            return statistics
        } catch (e: GraphQlException) {
            println("ApolloException: ${e.message}")
            return statistics
        }
    }

    /**
     * A null carId is sent as Absent, and the third query argument is always Absent.
     */
    suspend fun fetchCarDetails(query: CarSearchInput, carId: Int?): CarDetails? {
        var details: CarDetails? = null
        try {
            val response: GraphQlResponse<*> = withContext(DispatcherPool.IO) {
                createApolloClient(this@MultiTypeListener).query(DepreciationAnalysisQuery(query, Optional.presentIfNotNull(carId), Optional.Absent)).execute()
            }
            val data = response.data as CarDetailsData?
            if (data != null) {
                val car = data.depreciationAnalysis
                if (car != null) {
                    details = car
                }
            }
        } catch (e: GraphQlException) {
            // a failed query yields no details
        }
        return details
    }

    override fun toString() = if (kind == 25) {
        buildString {
            val pairs = target as Array<String?> // kvPairs
            for (i in 0 until pairs.size / 2) {
                append(pairs.getOrNull(i * 2)).append(": ").append(pairs.getOrNull(i * 2 + 1))
                    .append("\n")
            }
        }
    } else super.toString()

    /**
     * `toTypedArray` copies the builder's list, so headers added to the builder afterwards do not
     * appear in `toString`.
     */
    constructor(builder: HeaderListBuilder) : this(25, builder.entries.toTypedArray())

    companion object {

        @JvmStatic
        fun createApolloClient(listener: MultiTypeListener): GraphQlClient {
            val serverUrl = System.getProperty("jaldero.server")?.let { "$it/${CountryUtil.getCountry()}/graphql" } ?: "https://www.carsearch-${CountryUtil.getCountry()}.example/graphql"

            println("Using ApolloClient with URL: $serverUrl")

            val adaptersBuilder = ScalarAdapters.Builder()
            val interceptors = ArrayList<ApolloInterceptor>()
            val httpInterceptors = ArrayList<HttpInterceptor>()
            val executionContext = EmptyContext.Empty
            val locale = AppHelpers.getLocale()
            // Every request carries the app locale as Accept-Language.
            val headers = emptyList<HttpHeader>() + HttpHeader("Accept-Language", locale)
            val transportInterceptors = ArrayList<HttpInterceptor>()
            transportInterceptors.clear()
            transportInterceptors.addAll(httpInterceptors)
            val requestComposer = e_2(serverUrl)
            // Queries go over this HTTP transport, and subscriptions over the websocket transport
            // below, which closes after 60000 ms idle.
            val httpTransport = HttpTransport.Builder().httpRequestComposer(requestComposer).httpEngine(RequestEngine()).interceptors(transportInterceptors).build()
            val socketTransport = SocketTransport.Builder()
                .serverUrl(serverUrl)
                .headers(ArrayList())
                .protocol(ProtocolFactory())
                .idleTimeoutMillis(60000L)
                .build()
            val scalarAdapters = adaptersBuilder.build()
            val allInterceptors = interceptors + emptyList()
            return GraphQlClient.Builder().networkTransport(httpTransport).customScalarAdapters(scalarAdapters).subscriptionNetworkTransport(socketTransport).interceptors(allInterceptors).addExecutionContext(executionContext).httpHeaders(headers).build()
        }

        // Throws whatever `StringUtils.unexpectedItem` builds from the iterator, still positioned
        // at the first element.
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw StringUtils.unexpectedItem(iterator)
            }
        }

        @JvmStatic
        fun forCollection(rowCount: Int, columnCount: Int, selectionMode: Int): MultiTypeListener {
            return MultiTypeListener(
                1,
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            )
        }

        @JvmStatic
        fun fromStateCode(code: String?): MultiTypeListener {
            // Only a code of exactly one character is looked up. Null, empty or longer codes give
            // UNINITIALIZED. The result is kind 7.
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                CharLookup.stateFor(code[0])
            } else {
                CharState.UNINITIALIZED
            }
            return MultiTypeListener(7, state)
        }
    }

    /**
     * Kind 28, with a target built from the given EditText.
     */
    constructor(text: EditText) : this(28, I1_2(text))

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 13. The Activity target is what `intentData`, `handleDeepLink` and `parseUrl` cast to.
     */
    constructor(browserActivity: Activity) : this(13, browserActivity)

    /**
     * Kind 2. The context is checked non-null before it becomes the target.
     */
    constructor(context: ServiceContext) : this(2, null) {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        Preconditions.checkNotNull(context)
        target = context
    }

    constructor(kind: Int) : this(kind, null) {
        // Kind 12 gets an async main-thread handler and kind 14 the counter for
        // `incrementCounter`. Kind 26 gets a buffer of 6, chosen by whether the SDK is 28 or
        // newer. Every other kind gets a vector of capacity 16.
        target = when (kind) {
            12 -> Handlers.createAsync(Looper.getMainLooper())
            14 -> AtomicLong()
            26 -> if (Build.VERSION.SDK_INT >= 28) ModernBuffer(6) else FallbackBuffer(6)
            else -> NodeVector<Node>(16)
        }
    }
}

/** Headers.Builder keeps its names and values in one internal list. */
private val HeaderListBuilder.entries: List<String>
    get() = HeaderListBuilder::class.java.getDeclaredField("namesAndValues").apply { isAccessible = true }.get(this) as List<String>

/** ViewPager2's package-private page change, as its own accessibility commands make it. */
private fun ViewPager2.setCurrentItemInternal(item: Int, smoothScroll: Boolean) {
    // The private method is looked up by reflection on every call, and NoSuchMethodException is
    // thrown if ViewPager2 does not declare it.
    ViewPager2::class.java.getDeclaredMethod("setCurrentItemInternal", Int::class.java, Boolean::class.java)
        .apply { isAccessible = true }.invoke(this, item, smoothScroll)
}

/** The payload getter of newer WebView boundaries; the served webkit 1.4.0 does not declare it. */
private val WebMessageBoundaryInterface.messagePayload: InvocationHandler
    get() = javaClass.getMethod("getMessagePayload").invoke(this) as InvocationHandler
