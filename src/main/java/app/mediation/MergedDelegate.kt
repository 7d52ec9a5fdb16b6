/*
 * Acts as a multi-role helper whose integer type is fixed by the constructor that builds it, and
 * each constructor fills the three untyped slots with the collaborators one role needs. Every
 * method casts those slots to the types its role expects, so a method called on an instance built
 * for another role fails with a ClassCastException or reads the wrong object. The roles include a
 * media track writer, a drawable transcoder, an object encoder, a Room data-access object for
 * SystemIdInfo rows, a rule-set fetcher, a consent settings builder, and mediation ad callbacks
 * and loaders. Most roles are stateless after construction, but the track writer requires a()
 * before b(), and the ad loader resets secondary in loadAd.
 */
package app.mediation

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

import androidx.work.impl.WorkDatabase_Impl

import animation.AnimatedFrameDrawable
import app.logging.Logger2
import app.util.MultiRoleAdapter
import app.views.SortComparator
import bitmaps.BitmapHolder
import color.RgbColor
import color.RgbColorFactory
import consent.ButtonStyle
import consent.ColorPalette
import consent.ConsentOptions
import consent.ConsentState
import consent.DealerInfo
import consent.ExtendedSettings
import consent.FontSettings
import consent.HeaderLayoutBinding
import consent.Language
import consent.LanguageSettings
import consent.SearchAdapter
import consent.ServiceInfo
import consent.TcfLabels
import cursors.TextFormatter
import dispatch.DispatchExecutor
import encoders.EncodeFailure
import encoders.TypeEncoder
import errors.RuleSetException
import executors.TaskRunner
import fallback.FallbackEncoder
import helpers.AnalyticsHelper
import labels.GeneralLabels
import loading.AdLoadState
import location.LocationState
import network.SectionClickListener
import options.TranscodeOptions
import pool.BitmapCache
import proto.EncoderContext
import resource.ResourceHolder
import rest.RestClient
import rest.RestResponse
import room.SqlQuery
import search.BitmapTranscoder
import servicelabels.LocationLabels
import support.IdGenerator
import support.ServiceOrdering
import taskexec.SerialTaskExecutor
import tcf.TcfUiSettings
import tcfui.TcfLabelsBundle
import toggles.ToggleColors
import track.TrackIdSource
import transcode.AnimatedDrawableTranscoder
import transcode.DataTranscoder
import workdb.SystemIdDeleteStatement
import workdb.SystemIdInsertAdapter
import workdb.SystemIdRecord

import com.criteo.publisher.e0.v_2
import com.criteo.publisher.model.l
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Aj
import com.google.android.gms.internal.ads.Dj
import com.google.android.gms.internal.ads.EA
import com.google.android.gms.internal.ads.Gq
import com.google.android.gms.internal.ads.Kt
import com.google.android.gms.internal.ads.M_2
import com.google.android.gms.internal.ads.Mb
import com.google.android.gms.internal.ads.Ol
import com.google.android.gms.internal.ads.P_2
import com.google.android.gms.internal.ads.Vs
import com.google.android.gms.internal.ads.XA
import com.google.android.gms.internal.ads.Xs
import com.google.android.gms.internal.ads.Zb_2
import com.google.android.gms.internal.ads.ar
import com.google.android.gms.internal.ads.at
import com.google.android.gms.internal.ads.g3_2
import com.google.android.gms.internal.ads.h0_2
import com.google.android.gms.internal.ads.jq
import com.google.android.gms.internal.ads.ko
import com.google.android.gms.internal.ads.t0_2
import com.google.android.gms.internal.ads.yr
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Multi-role holder: [type] selects the role an instance plays, and [delegate], [primary]
 * and [secondary] hold the collaborators used by that role.
 */
class MergedDelegate(@JvmField val type: Int) : TaskRunner, g3_2, MediationAdLoadCallback<Any, Any>,
    NativeAd.OnNativeAdLoadedListener, DataTranscoder {
    /**
     * Second collaborator slot. What it holds depends on the role: for example the unit id string
     * for type 15, the insert adapter for type 6, or the timestamp source after a() runs.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Third collaborator slot, for example the adapter class name for type 13, the track output
     * after a(), or the delete statement for type 6. loadAd resets it to null.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Main collaborator slot, for example the database, logger, context, encoder map or current
     * media format. b() may replace it with a rebuilt format.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Type 15 ad-loader role. loadAd and isLoaded read delegate as the loader and primary as the
     * unit id.
     */
    constructor(loader: Aj, unitId: String) : this(15) {
        delegate = loader
        primary = unitId
    }

    /**
     * Type 13 role. A null adapter class name is replaced with the AdMob adapter name, so
     * secondary is always a non-null string here.
     */
    constructor(holder: at, source: Vs, adapterClassName: String?) : this(13) {
        delegate = holder
        primary = source
        secondary = if (adapterClassName == null) "com.google.ads.mediation.admob.AdMobAdapter" else adapterClassName
    }

    /**
     * Generic constructor. The first, second and third arguments go to delegate, primary and
     * secondary in that order, under the given type.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) : this(type) {
        delegate = first
        primary = second
        secondary = third
    }

    /**
     * Same slots with a different argument order: the first argument goes to secondary, the second
     * to delegate and the third to primary.
     */
    constructor(secondaryValue: Any?, delegateValue: Any?, primaryValue: Any?, type: Int, reordered: Boolean) : this(type) {
        secondary = secondaryValue
        delegate = delegateValue
        primary = primaryValue
    }

    /**
     * Type 17 encoder role. delegate maps runtime classes to encoders, and secondary holds the
     * fallback used when building the encoder context.
     */
    constructor(encoders: HashMap<*, *>, valueSource: XA, fallback: EA, encodedType: Class<*>) : this(17) {
        delegate = encoders
        primary = valueSource
        secondary = fallback
    }

    /**
     * Type 16 role. The pool has one core thread and one maximum thread with an unbounded queue,
     * so queued tasks run one at a time in submission order, and the idle thread may stop after
     * one second.
     */
    constructor() : this(16) {
        primary = ArrayDeque<Any?>()
        secondary = null
        val queue = LinkedBlockingQueue<Runnable>()
        delegate = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
    }

    /**
     * Type 11 track-writer role. The format built from value is kept in delegate, a() sends it to
     * the track, and b() may swap in a rebuilt copy.
     */
    constructor(value: String) : this(11) {
        val builder = M_2()
        builder.b(value)
        delegate = t0_2(builder)
    }

    /**
     * Wraps a bare message in an AdError with code 0 and domain "undefined", then reuses the
     * AdError overload so both paths log and report identically.
     */
    override fun onFailure(s: String) {
        onFailure(AdError(0, s, "undefined"))
    }

    /**
     * Type 8 role used by fetchRuleSet: the logger records failures, the resolver supplies the
     * base URL, and the client performs the request.
     */
    constructor(logger: Logger2, networkResolver: SectionClickListener, restClient: RestClient) : this(8) {
        delegate = logger
        primary = networkResolver
        secondary = restClient
    }

    /**
     * Type 9 role used by buildConfig. The logger receives the warnings that validateColor emits
     * for malformed colors.
     */
    constructor(logger: Logger2, multiRoleAdapter: MultiRoleAdapter, generatorIds: IdGenerator) : this(9) {
        delegate = logger
        primary = multiRoleAdapter
        secondary = generatorIds
    }

    /**
     * Type 6 role for the SystemIdInfo table. The insert adapter and delete statement are created
     * once here and reused by every later insert and delete call.
     */
    constructor(database: WorkDatabase_Impl) : this(6) {
        delegate = database
        primary = SystemIdInsertAdapter(database, 2)
        secondary = SystemIdDeleteStatement(database, 0)
    }

    /**
     * Type 7 role. It holds a handler bound to the main looper, a dispatch executor that receives
     * this instance, and a serial executor over the given service that runOnBackground submits to.
     */
    constructor(service: ExecutorService) : this(7) {
        primary = Handler(Looper.getMainLooper())
        secondary = DispatchExecutor(4, this)
        delegate = SerialTaskExecutor(service)
    }

    /**
     * Type 20 role, holding the context, the location manager and an initial location state.
     */
    constructor(context: Context, locationManager: LocationManager) : this(20) {
        secondary = LocationState(2)
        delegate = context
        primary = locationManager
    }

    /**
     * Must run before b(): it stores the timestamp source in primary and the track output in
     * secondary, which b() casts. A new id is generated and checked before it is used to request
     * the track, and the initial format from delegate is then sent to that track.
     */
    override fun a(timestampSource: yr, output: P_2, idSource: TrackIdSource) {
        primary = timestampSource
        idSource.generateNewId()
        idSource.checkInitialized()
        val track = output.g(idSource.trackId, 5)
        secondary = track
        track.c(delegate as t0_2)
    }

    /**
     * Computes the sample time while holding the timing object's lock. When the offset c is not
     * the marker value, the time is c plus b (for example 1000 + 500 = 1500); otherwise it is d().
     * The sample is written only when both the time and the adjustment differ from the marker, so
     * data arriving before timing is known is dropped.
     */
    override fun b(data: jq) {
        Kt.C(primary as yr)
        val timing = primary as yr
        val sampleTime: Long = synchronized(timing) {
            val offset = timing.c
            if (offset != -9223372036854775807L) offset + timing.b else timing.d()
        }
        val adjustment = (primary as yr).e()
        if (sampleTime != -9223372036854775807L && adjustment != -9223372036854775807L) {
            val format = delegate as t0_2
            // The format is rebuilt only when the adjustment changes, and the new copy is stored
            // in delegate so the next sample compares against it instead of resending it.
            if (adjustment != format.r) {
                val builder = M_2(format)
                builder.q = adjustment

                val updatedFormat = t0_2(builder)
                delegate = updatedFormat

                (secondary as h0_2).c(updatedFormat)
            }
            // One size value drives both the payload write and the sample metadata, so the two
            // always agree on how many bytes belong to this sample.
            val size = data.o()
            (secondary as h0_2).e(size, data)
            (secondary as h0_2).f(sampleTime, 1, size, 0, null)
        }
    }

    /**
     * Dispatches on the drawable's runtime class. A BitmapDrawable's bitmap is wrapped with the
     * pool from delegate, and a null bitmap passes null to the bitmap transcoder. Animated frames
     * go to the transcoder in secondary, and any other drawable yields null.
     */
    override fun transcode(resource: ResourceHolder, options: TranscodeOptions): ResourceHolder? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val pool = delegate as BitmapCache
            val bitmapResource = if (bitmap != null) BitmapHolder(bitmap, pool) else null
            return (primary as BitmapTranscoder).transcode(bitmapResource, options)
        }
        if (drawable is AnimatedFrameDrawable) {
            return (secondary as AnimatedDrawableTranscoder).transcode(resource, options)
        }
        return null
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        // Only type 18 supports copying; every other type throws. The copy is deep: delegate is
        // cloned, primary becomes a further clone of that cloned delegate, and each list item is
        // cloned into a new list.
        return when (type) {
            18 -> {
                val event = (delegate as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2
                val copy = MergedDelegate(18)
                copy.delegate = event
                copy.primary = event.clone() as com.google.android.gms.internal.measurement.c_2
                copy.secondary = ArrayList<Any?>()
                for (item in secondary as ArrayList<com.google.android.gms.internal.measurement.c_2>) {
                    (copy.secondary as ArrayList<Any?>).add(item.clone() as com.google.android.gms.internal.measurement.c_2)
                }
                copy
            }
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Returns a File in the app-private "criteo_metrics" directory, which getDir creates if it is
     * missing. The name "abc" maps to abc.csm, and the file itself is not created.
     */
    fun metricsFile(name: String): File {
        val fileName = "$name.csm"
        val dir = (delegate as Context).getDir("criteo_metrics", 0)
        return File(dir, fileName)
    }

    /**
     * listFiles returns null when the directory cannot be read, and that case becomes an empty
     * list, so callers never receive null.
     */
    fun listMetricsFiles(): List<File> {
        val files = (delegate as Context).getDir("criteo_metrics", 0).listFiles(com.criteo.publisher.e0.n_2())
        return if (files == null) {
            Collections.emptyList()
        } else Arrays.asList(*files)
    }

    /**
     * The encoder context is built even for a null value, but a null value writes nothing.
     * Encoders are looked up by the exact runtime class, so a class without its own entry throws
     * EncodeFailure even if a supertype has one.
     */
    @Throws(IOException::class)
    fun encodeObject(value: Any?, stream: ByteArrayOutputStream) {
        val context = EncoderContext(stream, delegate as HashMap<*, *>, primary as HashMap<*, *>, secondary as FallbackEncoder)
        if (value != null) {
            val encoder = (delegate as HashMap<*, *>)[value.javaClass] as TypeEncoder?

            if (encoder == null) {
                throw EncodeFailure("No encoder for " + value.javaClass.toString())
            }
            encoder.encode(value, context)
        }
    }

    /**
     * Hands the runnable to the serial executor built by the type 7 constructor.
     */
    fun runOnBackground(runnable: Runnable) {
        (delegate as SerialTaskExecutor).execute(runnable)
    }

    /**
     * Requests baseUrl + "/ruleSet/" + id + ".json", so id "abc" gives ".../ruleSet/abc.json". A
     * 403 raises a RuleSetException that the catch below also logs. Every failure is logged,
     * RuleSetExceptions are rethrown unchanged, and any other throwable is wrapped with the
     * original as its cause.
     */
    suspend fun fetchRuleSet(ruleSetId: String, map: Map<String, String>): RestResponse {
        try {
            val url = (primary as SectionClickListener).baseUrl() + "/ruleSet/" + ruleSetId + ".json"
            val response = (secondary as RestClient).get(url, map)
            if (response.statusCode == 403) {
                throw RuleSetException("Unable to find the Rule Set, please make sure your ruleSetID is correct.", null)
            }
            return response
        } catch (throwable: Throwable) {
            (delegate as Logger2).logDebug("Failed while fetching ruleSet using id: $ruleSetId", throwable)
            if (throwable is RuleSetException) {
                throw throwable
            }
            throw RuleSetException("Something went wrong while fetching the Rule Set.", throwable)
        }
    }

    fun getSystemIdInfo(workSpecId: String?): SystemIdRecord? {
        // The single placeholder is bound below. A null id is bound as SQL NULL rather than as a
        // string.
        val statement = SqlQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val database = delegate as WorkDatabase_Impl
        // Room rejects this call on the main thread before any query runs.
        database.checkNotMainThread()
        val cursor = database.query(statement)
        // The finally block closes the cursor and returns the pooled statement even when a column
        // lookup throws.
        try {
            val workSpecIdIndex = TextFormatter.columnIndexOrThrow(cursor, "work_spec_id")
            val systemIdIndex = TextFormatter.columnIndexOrThrow(cursor, "system_id")
            // Only the first row is read. An empty result returns null.
            return if (cursor.moveToFirst()) {
                val storedWorkSpecId = cursor.getString(workSpecIdIndex)
                val systemId = cursor.getInt(systemIdIndex)
                SystemIdRecord(storedWorkSpecId, systemId)
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Runs the insert inside a transaction. If insert throws, markTransactionSuccessful is
     * skipped, and endTransaction in the finally block then rolls the change back.
     */
    fun insertSystemIdInfo(record: SystemIdRecord) {
        val database = delegate as WorkDatabase_Impl
        database.checkNotMainThread()
        database.beginTransaction()
        try {
            (primary as SystemIdInsertAdapter).insert(record)
            database.markTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Turns the API settings into the settings model. Categories are indexed by slug, each service
     * template becomes a service entry with derived consent, and the services are sorted. The id
     * is reused or generated, version-change names become codes, and either the TCF settings or
     * the alternative settings object is built.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun buildConfig(apiSettings: UsercentricsSettings, apiServices: List<*>, translations: LegalBasisLocalization, storedId: String?): ExtendedSettings {
        val list = apiSettings.G
        val list1 = list ?: emptyList()
        // associateBy keeps the last category for a repeated slug. A null category list gives an
        // empty map, so every service then takes the non-essential path.
        val categoriesBySlug = list?.associateBy { it.a_2 } ?: emptyMap()
        val services = apiSettings.F.map { template ->
            val category = categoriesBySlug[template.e]
            val basicService = MultiRoleAdapter.toBasicService(template, apiServices, translations)
            var consentGiven = true
            // Consent defaults to true only when the service's category is essential. Otherwise it
            // uses template.b, with null treated as false; for example, a service with no matching
            // category and b == null gets false.
            if (category == null || !category.d) {
                consentGiven = template.b ?: false
            }
            // Each call generates a fresh random id per service, so service ids differ between two
            // builds of the same input.
            val uuid = UUID.randomUUID().toString()
            val serviceId = IdGenerator.fromUuid(uuid)
            val categorySlug = template.e ?: ""
            val categoryLabel = category?.b ?: ""
            val consent = ConsentState(emptyList<Any>(), consentGiven)
            val isEssential = category?.d ?: false
            val disableLegalBasis = basicService.disableLegalBasis ?: false
            val subServices = template.h.map { MultiRoleAdapter.toBasicService(it, apiServices, translations) }
            ServiceInfo(
                basicService.dataPurposes,
                basicService.processingCompany,
                basicService.dataCollected,
                basicService.dataRecipients,
                basicService.serviceDescription,
                basicService.templateId,
                basicService.legalBasis,
                basicService.serviceName,
                basicService.urls,
                basicService.version,
                basicService.technologiesUsed,
                basicService.dataProtectionOfficer,
                basicService.retentionPeriodDescription,
                categorySlug,
                categoryLabel,
                consent,
                isEssential,
                disableLegalBasis,
                serviceId,
                subServices,
                basicService.cookieMaxAgeSeconds,
                basicService.usesNonCookieAccess,
                basicService.deviceStorageDisclosureUrl,
                basicService.deviceStorage,
                basicService.isDeactivated,
                template.b
            )
        }
        val sortedServices = l.V(services, ServiceOrdering.comparator)
        val consentOptions = ConsentOptions(apiSettings.m, apiSettings.o)
        // A null, empty or whitespace-only stored id such as "  " is replaced by a newly generated
        // one. Any other value is kept as given.
        val id: String = if (storedId.isNullOrBlank()) {
            val uuid = UUID.randomUUID().toString()
            IdGenerator.fromUuid(uuid)
        } else {
            storedId
        }
        // Maps "major" to 0, "minor" to 1 and "patch" to 2, and anything else to -1. The
        // comparison is case-sensitive against the lowercase forms, so "MAJOR" yields -1.
        val versionChanges = apiSettings.r.map { version ->
            val locale = Locale.ROOT
            if (version == "MAJOR".lowercase(locale)) {
                0
            } else if (version == "MINOR".lowercase(locale)) {
                1
            } else if (version == "PATCH".lowercase(locale)) {
                2
            } else {
                -1
            }
        }
        val isTcfEnabled = apiSettings.n
        val tcf2 = apiSettings.t
        val tcfSettings: TcfUiSettings?
        if (isTcfEnabled && tcf2 != null) {
            val customization = buildStyleConfig(apiSettings)
            val translationLabels = translations.a
            val title = translationLabels.d
            val generalLabels = buildLabels(apiSettings, translations)
            val labels = apiSettings.a_2
            val tcfLabels = TcfLabels(
                labels.F,
                labels.G,
                labels.H,
                labels.I,
                labels.J,
                labels.K,
                labels.L,
                labels.M,
                labels.N,
                labels.Y,
                labels.O,
                labels.P,
                labels.Q,
                labels.R,
                labels.S,
                labels.T,
                labels.U,
                labels.V,
                labels.m0,
                labels.W,
                labels.X,
                labels.Z,
                labels.a0,
                labels.b0,
                labels.c0,
                labels.d0,
                labels.e0,
                labels.f0,
                labels.g0,
                translationLabels.b,
                translationLabels.a_2,
                tcf2.i
            )
            val labelsBundle = TcfLabelsBundle(title, generalLabels, tcfLabels)
            val languages = toSettingsDto(apiSettings)
            // The flag is true only when providers are switched on and the selected id list is
            // non-empty.
            val hasAdTechProviders = tcf2.f0 && !tcf2.g0.isEmpty()
            val selectedAdTechProvidersIds = tcf2.g0
            tcfSettings = TcfUiSettings()
            tcfSettings.customization = customization
            tcfSettings.languages = languages
            tcfSettings.labels = labelsBundle
            tcfSettings.hasAdTechProviders = hasAdTechProviders
            tcfSettings.selectedAdTechProvidersIds = selectedAdTechProvidersIds
        } else {
            tcfSettings = null
        }
        val ccpaSettings: com.criteo.publisher.p_2?
        if (isTcfEnabled) {
            ccpaSettings = null
        } else {
            val customization = buildStyleConfig(apiSettings)
            val generalLabels = buildLabels(apiSettings, translations)
            val languages = toSettingsDto(apiSettings)
            ccpaSettings = com.criteo.publisher.p_2(customization, languages, generalLabels, 4)
        }
        return ExtendedSettings(list1, sortedServices, consentOptions, apiSettings.s, id, apiSettings.j, apiSettings.n, versionChanges, tcfSettings, ccpaSettings, apiSettings.c, apiSettings.C?.name, apiSettings.E, 4096)
    }

    /**
     * Assembles colors, button styles, font and sizes from the optional customization, falling
     * back to fixed defaults. Named colors go through validateColor, which logs a warning and
     * substitutes the default. Most other colors use emptyToNull, so an empty string falls back
     * just like a missing value.
     */
    fun buildStyleConfig(settings: UsercentricsSettings): com.criteo.publisher.model.k_2 {
        val customization = settings.u
        val colors = customization?.f
        val defaultColor = "#0045A5"
        val primaryRaw = validateColor("primary", colors?.a_2 ?: "", "#0045A5")
        val primary = AnalyticsHelper.shadedColorOf(primaryRaw)
        val textColor = AnalyticsHelper.shadedColorOf(validateColor("text", colors?.j ?: "", "#303030"))

        val overlayColor = validateColor("overlay", colors?.l_2 ?: "", "#333333")
        // A missing customization or radius gives a button radius of 4.
        val radius = customization?.c ?: 4
        val contrastLevel = if (customization != null) {
            runCatching { customization.d?.toDouble() }.getOrNull()
        } else {
            null
        }
        val contrast = contrastLevel ?: 1.0
        val layerRaw = validateColor("layerBackground", colors?.k ?: "", "#FFFFFF")
        val colorCompanion = RgbColor.Companion
        val rgb = RgbColorFactory.parse(layerRaw)
        // Lightens each channel by 5% of 255 (12.75), caps it at 255 and truncates it. For
        // example, #000000 gives 12 per channel, while #FFFFFF stays at 255.
        val lightenBy = 255 * 0.05
        val lightRed = Math.min(255.0, rgb.red + lightenBy)
        val lightGreen = Math.min(255.0, rgb.green + lightenBy)
        val lightBlue = Math.min(255.0, rgb.blue + lightenBy)
        val navBackground = "#" + RgbColorFactory.hexComponent(colorCompanion, lightRed.toInt()) +
            RgbColorFactory.hexComponent(colorCompanion, lightGreen.toInt()) +
            RgbColorFactory.hexComponent(colorCompanion, lightBlue.toInt())

        val tabsBorder = validateColor("tabsBorderColor", colors?.t ?: "", "#DDDDDD")
        val firstLayerButtonPrimary = ButtonStyle(radius, emptyToNull(colors?.b) ?: "#FAFAFA", emptyToNull(colors?.c) ?: defaultColor)
        val firstLayerButtonSecondary = ButtonStyle(radius, emptyToNull(colors?.d) ?: "#FAFAFA", emptyToNull(colors?.e) ?: defaultColor)

        val firstLayerButtonMore = ButtonStyle(radius, emptyToNull(colors?.f) ?: "#303030", emptyToNull(colors?.g) ?: "#F5F5F5")
        val secondLayerButtonPrimary = ButtonStyle(radius, emptyToNull(colors?.f) ?: "#303030", emptyToNull(colors?.g) ?: "#F5F5F5")
        val secondLayerButtonSecondary = ButtonStyle(radius, emptyToNull(colors?.v) ?: "#303030", emptyToNull(colors?.u) ?: "#F5F5F5")
        // These fall back to variants of the shaded primary and text colors when the configured
        // values are missing or empty.
        val companyNameColor = emptyToNull(colors?.o) ?: primary.b
        val moreDetailsIconColor = emptyToNull(colors?.m) ?: textColor.b
        val moreDetailsHeaderLineColor = emptyToNull(colors?.q) ?: textColor.c
        val controlsButton = emptyToNull(colors?.p) ?: "#FFFFFF"
        val controlsText = emptyToNull(colors?.r) ?: "#FFFFFF"
        val marker = ToggleColors(companyNameColor, moreDetailsIconColor, moreDetailsHeaderLineColor, controlsButton, emptyToNull(colors?.n) ?: "#FFFFFF", controlsText)
        val palette = ColorPalette(
            textColor,
            firstLayerButtonPrimary,
            firstLayerButtonSecondary,
            firstLayerButtonMore,
            secondLayerButtonSecondary,
            secondLayerButtonPrimary,
            marker,
            layerRaw,
            navBackground,
            emptyToNull(colors?.i) ?: "#303030",
            emptyToNull(colors?.s) ?: primaryRaw,
            overlayColor,
            contrast,
            tabsBorder
        )
        // The font family defaults to an empty string and the font size defaults to 14.
        val font = FontSettings(
            emptyToNull(customization?.e?.a) ?: "",
            customization?.e?.b ?: 14
        )
        // When the customization or its value is missing, 8 is used.
        return com.criteo.publisher.model.k_2(palette, font, customization?.b ?: 8, 7)
    }

    /**
     * Logs the failure with the adapter's class name, then reports it to the callback three ways.
     * If one remote call throws, the remaining calls are skipped and the exception is only logged.
     */
    override fun onFailure(e: AdError) {
        val callback = delegate as Mb
        try {
            zzm.zze((primary as Adapter).javaClass.canonicalName + "failed to load mediation ad: ErrorCode = ${e.code}. ErrorMessage = ${e.message}. ErrorDomain = ${e.domain}")
            callback.g0(e.zza())
            callback.X(e.code, e.message)
            callback.b(e.code)
        } catch (remoteException: RemoteException) {
            zzm.zzh("", remoteException)
        }
    }

    /**
     * Forwards the loaded ad together with the two strings held in primary and secondary.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val first = primary as String
        val second = secondary as String
        (delegate as ko).h0(ad, first, second)
    }

    /**
     * Attaches the interscroller ad to the holder in secondary, then notifies the callback. The
     * returned object wraps the callback even when the notification threw.
     */
    override fun onSuccess(o: Any): Any {
        val callback = delegate as Mb
        val ad = o as MediationInterscrollerAd
        try {
            (secondary as Zb_2).J = ad
            callback.zzo()
        } catch (remoteException: RemoteException) {
            zzm.zzh("", remoteException)
        }
        return Gq(14, callback)
    }

    /**
     * Reads a nested field of the holder passed to the type 13 constructor.
     */
    fun getMediationInfo(): Xs {
        return ((delegate as at).b.c) as Xs
    }

    /**
     * Acquires the pooled delete statement, binds the id (null binds SQL NULL) and runs it in a
     * transaction. The finally block ends the transaction and returns the statement even if the
     * delete throws.
     */
    fun deleteSystemIdInfo(workSpecId: String?) {
        val database = delegate as WorkDatabase_Impl
        database.checkNotMainThread()
        val deleteStatement = secondary as SystemIdDeleteStatement
        val statement = deleteStatement.acquire()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.markTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(statement)
        }
    }

    /**
     * Strips one leading '#' and requires exactly 6 remaining characters. A valid input is
     * returned as given, so "#12AB34" keeps its '#' and "12AB34" comes back without one, while
     * "#FFF" logs a warning and returns the default.
     */
    fun validateColor(propertyName: String, value: String, defaultColor: String): String {
        val noHashColor = if (value.startsWith('#')) {
            value.substring(1)
        } else {
            value
        }

        if (noHashColor.isEmpty() || noHashColor.length != 6) {
            (delegate as Logger2).logWarning("Configured color ($value) for '$propertyName' should be a valid hexadecimal, default color will be used $defaultColor", null)
            return defaultColor
        }

        return value
    }

    /**
     * Synchronized with loadAd, so the read cannot interleave with loadAd's reset of secondary. It
     * returns null before a value is set, and a RemoteException is logged and also yields null.
     */
    @Synchronized
    fun getRemoteIdentifier(): String? {
        return try {
            val info = secondary as Dj?
            info?.a
        } catch (remoteException: RemoteException) {
            zzm.zzl("#007 Could not call remote method.", remoteException)
            null
        }
    }

    /**
     * Same locking and null handling as getRemoteIdentifier, reading the same field of the object
     * in secondary.
     */
    @Synchronized
    fun getRemoteToken(): String? {
        return try {
            val info = secondary as Dj?
            info?.a
        } catch (remoteException: RemoteException) {
            zzm.zzl("#007 Could not call remote method.", remoteException)
            null
        }
    }

    /**
     * Clears secondary first, so the two getters return null until a new value is stored. It then
     * starts the load for the unit id in primary with a listener bound to this instance.
     */
    @Synchronized
    fun loadAd(request: com.google.android.gms.ads.internal.client.zzm, code: Int) {
        secondary = null
        val requestInfo = ar(code)
        val listener = Ol(15, this)
        val unitId = primary as String
        (delegate as Aj).e(request, unitId, requestInfo, listener)
    }

    /**
     * Returns false while the loader has no state, and otherwise reports the state's loaded flag.
     */
    @Synchronized
    fun isLoaded(): Boolean {
        val state = (delegate as Aj).f as AdLoadState?
        return state != null && state.loaded
    }

    companion object {
        /**
         * A single shared instance slot that any caller can read or replace.
         */
        @JvmField
        var sInstance: MergedDelegate? = null

        /**
         * Only the empty string becomes null. Null stays null, and non-empty strings, including "
         * ", pass through unchanged.
         */
        @JvmStatic
        fun emptyToNull(s: String?): String? {
            if (s != null && s.isEmpty()) {
                return null
            } else return s
        }

        /**
         * Copies label texts from the settings and the localization into the label model groups.
         * When the localization has no aria labels, every aria text is null, but the customization
         * value is still passed.
         */
        @JvmStatic
        fun buildLabels(settings: UsercentricsSettings, localization: LegalBasisLocalization): GeneralLabels {
            val translationLabels = localization.a
            val labels = settings.a_2
            val generalTexts = com.criteo.publisher.e0.c_2(
                translationLabels.f,
                labels.g,
                labels.h,
                labels.h0,
                labels.j0,
                labels.a_2,
                labels.b,
                translationLabels.c
            )
            val dataCollected = DealerInfo(labels.j, labels.i)
            val locationLabels = LocationLabels()
            locationLabels.processingLocationTitle = labels.k
            locationLabels.thirdPartyCountriesTitle = labels.l_2
            locationLabels.thirdPartyCountriesDescription = labels.m
            val dataPurposes = DealerInfo(labels.o, labels.n)
            val legalBasis = DealerInfo(labels.s, labels.r)
            val technologiesUsed = DealerInfo(labels.u, labels.t)
            val dataProtectionOfficer = DealerInfo(labels.y, labels.x)
            val urlLabels = v_2()
            urlLabels.a_2 = labels.z
            urlLabels.b = labels.l0
            urlLabels.c = labels.A
            urlLabels.d = labels.B
            val serviceLabels = SearchAdapter()
            serviceLabels.dataCollected = dataCollected
            serviceLabels.locationLabels = locationLabels
            serviceLabels.dataPurposes = dataPurposes
            serviceLabels.dataRecipientsTitle = labels.p
            serviceLabels.descriptionTitle = labels.q
            serviceLabels.legalBasis = legalBasis
            serviceLabels.technologiesUsed = technologiesUsed
            serviceLabels.processingCompanyTitle = labels.v
            serviceLabels.retentionPeriodTitle = labels.w
            serviceLabels.dataProtectionOfficer = dataProtectionOfficer
            serviceLabels.urlLabels = urlLabels
            val ariaLabels = localization.b
            val ariaLabelTexts = HeaderLayoutBinding(
                ariaLabels?.d,
                ariaLabels?.e,
                ariaLabels?.g,
                ariaLabels?.i,
                ariaLabels?.l_2,
                ariaLabels?.p,
                ariaLabels?.q,
                ariaLabels?.w,
                settings.u?.g
            )
            return GeneralLabels(generalTexts, serviceLabels, ariaLabelTexts, 4)
        }

        /**
         * Each configured language code is wrapped and the list is sorted with the given
         * comparator. The selected language comes separately from settings.d.
         */
        @JvmStatic
        fun toSettingsDto(settings: UsercentricsSettings): LanguageSettings {
            val list = settings.q.map { Language(it) }
            val sortedWith = list.sortedWith(SortComparator(9))
            val time2 = Language(settings.d)
            return LanguageSettings(sortedWith, time2)
        }
    }
}
