/*
 * Keeps the TCF consent model for the SDK. It holds a CmpApi built from a stored TC string and the
 * settings, a vendor list loaded through the HTTP wrapper, and UI-facing TCFData derived from
 * both. loadAndApplySettings reads the stored TCF record and calls initTcf, which needs to run
 * first, since most other methods dereference cmpApi or the current settings with !!. getVendors
 * and buildTcfData fill cachedVendors and cachedPurposes once. changeLanguage and restart clear
 * those caches and tcfData, so the next getTcfData rebuilds them. User decisions flow back through
 * the apply methods into the CmpApi bit vectors, and writeTcfStorage flattens those vectors into
 * IABTCF_ keys in device storage.
 */
package tcf

import acm.AdditionalConsentModeService
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.services.tcf.interfaces.IdAndConsent
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendorRestriction
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.tcf.core.model.gvl.DataRetention
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod
import app.coroutines.AsyncLauncher
import concurrency.Lock
import consents.ConsentsService
import decisions.CMPConsent
import decisions.ConsentData
import decisions.MergedConsent
import decisions.PurposeDecision
import decisions.SpecialFeatureDecision
import decisions.VendorDecision
import encoding.EncodingException
import errors.SdkException
import fieldencoders.BooleanEncoder
import fieldencoders.DateEncoder
import fieldencoders.IntEncoder
import fieldencoders.PurposeRestrictionVectorEncoder
import fieldencoders.VectorEncoder
import app.coroutines2.TypedWrapper
import location.LocationService
import app.logging.Logger2
import orchestrator.SettingsOrchestrator
import sequence.SegmentFieldMap
import serialization.jsonParser
import serialization.tryDecode
import settings.SettingsService
import settingsdata.TcfScope
import storage.DefaultDeviceStorage
import storage.DeviceStorage
import tcfcore.CMPPublisherConsent
import tcfcore.CMPPurpose
import tcfcore.ConsentLanguages
import tcfcore.PurposeConsent
import tcfcore.Segment
import tcmodel.BooleanField
import tcmodel.CmpApi
import tcmodel.DateField
import tcmodel.IntField
import tcmodel.NumberField
import tcmodel.PreviousGvlStoreMode
import tcmodel.RestrictionsField
import tcmodel.StringField
import tcmodel.StubHttpClient
import tcmodel.TcStringDecoder
import tcmodel.VectorField
import tcstring.FieldBitLength
import tcstring.FieldSequence
import tcstring.TcStringEncoder
import threading.ThreadGuard
import time.DateTime
import java.util.Locale

/**
 * Implements TcfApi over shared mutable state: cmpApi, the two caches, tcfData and
 * consentByVendorId. getTcfData, buildTcfData and writeTcfStorage call ThreadGuard.check, and only
 * getTcfData takes the lock.
 */
public class TcfManager(
    public val logger: Logger2,
    public val settingsService: SettingsService,
    public val storageInstance: DeviceStorage,
    public val consentsService: ConsentsService,
    public val locationService: LocationService,
    public val additionalConsentModeService: AdditionalConsentModeService,
    public val httpClient: TypedWrapper,
    public val dispatcher: AsyncLauncher,
    public val lock: Lock,
    public val settingsOrchestrator: SettingsOrchestrator
) : TcfApi {

    /**
     * Null until initTcf runs, and initTcf may replace it with the decoded instance. restart and
     * writeTcfStorage read it at the moment they run.
     */
    public var cmpApi: CmpApi? = null
    /**
     * Built lazily by getTcfData through buildTcfData. changeLanguage and restart reset it to null
     * to force a rebuild.
     */
    public var tcfData: TCFData? = null
    /**
     * Filled by the first getVendors call made while it is empty, sorted by vendor id. If no
     * vendors are found it stays empty, so every later call recomputes.
     */
    public val cachedVendors: ArrayList<TCFVendor> = ArrayList()
    /**
     * Filled by buildTcfData only while empty. toConsentData also reads it, so it yields nothing
     * until buildTcfData has run.
     */
    public val cachedPurposes: ArrayList<TCFPurpose> = ArrayList()
    /**
     * Replaced wholesale by storeConsentMap. It gates legitimate-interest values: purposes report
     * one only when this map is non-empty, and vendors only when their id has a non-null entry.
     */
    public val consentByVendorId: LinkedHashMap<Int, Any?> = LinkedHashMap()
    /**
     * Starts as three empty lists, so getAllowedIds filters nothing out until initTcf copies
     * settings.e0 in service scope.
     */
    public var changedPurposes: TCF2ChangedPurposes = TCF2ChangedPurposes(
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Builds cmpApi, decodes the stored string, applies settings, loads the vendor list and
     * switches it to the resolved language. In service scope it then reconciles publisher
     * restrictions and finally restores the stored consent map. A failure to load or change
     * language is returned as a Result failure, while a decode failure is only logged.
     */
    public suspend fun initTcf(settings: TCF2Settings, storageTCF: StorageTCF): Result<Unit> {
        // The same StubHttpClient is handed to CmpApi, loaded below, and attached to publisher
        // restrictions that lack a vendor list.
        val vendorList = StubHttpClient(httpClient)
        cmpApi = CmpApi(vendorList)
        val storedTcString = storageTCF.a_2
        if (!storedTcString.isBlank()) {
            try {
                // If decoding throws, the assignment does not happen and cmpApi keeps the fresh
                // instance from above, so init continues without the stored consents.
                cmpApi = TcStringDecoder.decode(storedTcString, cmpApi!!)
            } catch (error: Throwable) {
                logger.error("Usercentrics: Unable to init TCF", error)
            }
        }

        // Runs after decoding, so these settings values overwrite whatever the stored string
        // carried.
        cmpApi?.apply {
            setCmpId(PreviousGvlStoreMode(settings.G))
            setCmpVersion(PreviousGvlStoreMode(settings.H))
            isServiceSpecific = settings.S == TcfScope.SERVICE
            setPublisherCountryCode(settings.N)
            purposeOneTreatment = settings.O
        }

        // A load failure returns right away, leaving cmpApi assigned but language, restrictions
        // and consent map untouched.
        val loadResult = vendorList.load()
        val loadError = loadResult.exceptionOrNull()
        if (loadError != null) {
            return Result.failure(loadError)
        }

        // Throws instead of returning a failure when no settings are loaded.
        val usercentricsSettings = settingsService.current?.usercentricsSettings!!
        var settingsLanguage = usercentricsSettings.d
        // Example: a configured "de" is checked as "DE". If it is unsupported,
        // ConsentLanguages.resolve picks a replacement, and a null answer falls back to "en".
        if (!ConsentLanguages.supported.contains(settingsLanguage.uppercase(Locale.ROOT))) {
            settingsLanguage = ConsentLanguages.resolve(settingsLanguage) ?: "en"
        }

        val changeLanguageResult = resetGvl(settingsLanguage)
        val changeLanguageError = changeLanguageResult.exceptionOrNull()
        if (changeLanguageError != null) {
            return Result.failure(changeLanguageError)
        }

        // narrowVendors gets settings list P, the same ids getVendorsInSettings filters by.
        val tcf2Settings = getTcf2Settings()!!

        cmpApi?.vendorList?.narrowVendors(tcf2Settings.P)

        // Restrictions decoded from storage may carry no vendor list; they get the one loaded
        // above.
        cmpApi?.publisherRestrictions?.let { restrictions ->
            if (restrictions.vendorList == null) {
                restrictions.vendorList = vendorList
            }
        }

        // Only service scope keeps publisher restrictions in step with the changed-purpose lists.
        if (settings.S == TcfScope.SERVICE) {

            val settingsChangedPurposes = settings.e0
            // When e0 is null, changedPurposes keeps its previous value, which is three empty
            // lists on the first init. A non-empty c list is taken as is. Otherwise a_2 and b are
            // kept and c is replaced by TcfDefaults.notAllowedPurposes.
            if (settingsChangedPurposes != null) {
                if (settingsChangedPurposes.c.isNotEmpty()) {
                    changedPurposes = settingsChangedPurposes
                } else {
                    changedPurposes = TCF2ChangedPurposes(
                        settingsChangedPurposes.a_2,
                        settingsChangedPurposes.b,
                        TcfDefaults.notAllowedPurposes
                    )
                }
            }

            // The three lists are mapped with REQUIRE_CONSENT, REQUIRE_LI and NOT_ALLOWED
            // respectively, giving one CMPPurpose key per id.
            val consentedCMPPurposes = changedPurposes.a_2
                .map { id -> CMPPurpose(id, PurposeConsent.REQUIRE_CONSENT).key() }

            val legitimateInterestCMPPurposes = changedPurposes.b
                .map { id -> CMPPurpose(id, PurposeConsent.REQUIRE_LI).key() }

            val deniedCMPPurposes = changedPurposes.c
                .map { id -> CMPPurpose(id, PurposeConsent.NOT_ALLOWED).key() }

            // This union is the set of restriction keys that should exist once the two blocks
            // below finish.
            val vendorPublisherPurposesIds = (consentedCMPPurposes + legitimateInterestCMPPurposes + deniedCMPPurposes).toSet()

            // Drop stored restrictions that are no longer among the configured purposes
            val vendorsData = cmpApi?.publisherRestrictions?.map
            // A null map gives an empty key set on the next line, so nothing is removed, and an
            // empty map has nothing to remove.
            if (vendorsData == null || vendorsData.isNotEmpty()) {
                val customVendors = cmpApi?.publisherRestrictions?.map?.keys?.toSet() ?: emptySet()
                // Example: stored keys {A, B} with configured keys {B, C} remove A. C is added by
                // the next block.
                for (customVendorId in customVendors - vendorPublisherPurposesIds) {
                    cmpApi?.publisherRestrictions?.map?.remove(customVendorId)
                }
            }

            // Register each new restriction for every vendor of the vendor list
            cmpApi?.publisherRestrictions?.apply {
                // Runs only when the vendor list exposes vendor ids; otherwise no restriction is
                // added.
                vendorList?.vendorIds?.let { internalConsents ->
                    vendorPublisherPurposesIds.forEach { customVendorId ->
                        if (!hashes.contains(customVendorId)) {
                            hashes.add(customVendorId)
                            val publisherConsent = CMPPublisherConsent()
                            internalConsents.forEach { publisherConsent.vendorIds.add(it) }
                            map[customVendorId] = publisherConsent
                            bitLength = 0
                        }
                    }
                }
            }
        }

        // An empty stored consent map leaves consentByVendorId holding whatever it had before.
        if (storageTCF.b.isNotEmpty()) {
            storeConsentMap(settings, storageTCF.b)
        }

        return Result.success(Unit)
    }

    /**
     * Loads the stored TCF record for settingsId, runs initTcf on it, and when the active settings
     * id changes rewrites the IAB keys and the additional consent string. Any initTcf failure is
     * returned before storage is touched.
     */
    public suspend fun loadAndApplySettings(settingsId: String): Result<Unit> {
        // Missing TCF settings fail before any storage access.
        val tcfOptions = getTcf2Settings()
            ?: return Result.failure(SdkException("TCF Options are empty", IllegalStateException()))

        // Requires the DefaultDeviceStorage implementation; any other DeviceStorage fails this
        // cast.
        val deviceStorage = storageInstance as DefaultDeviceStorage
        // Each settings id has its own record under "tcf-" followed by the id. A missing key reads
        // as "", which skips decoding.
        val storedTcf = deviceStorage.sdkStorage.getString("tcf-$settingsId", null) ?: ""
        if (!storedTcf.isBlank()) {
            // A record that does not decode leaves deviceStorage.storedTcf unchanged, so init uses
            // whatever record was already held.
            val decodedTcf = jsonParser.tryDecode(StorageTCF.serializer(), storedTcf, deviceStorage.logger)
            if (decodedTcf != null) {
                deviceStorage.storedTcf = decodedTcf
            }
        }
        val storageTCF = deviceStorage.storedTcf

        val initTcfResult = initTcf(tcfOptions, storageTCF)
        val initTcfError = initTcfResult.exceptionOrNull()
        if (initTcfError != null) {
            return Result.failure(initTcfError)
        }

        // Writes IABTCF_gdprApplies as 0 immediately. isTcfActive also returns false in this case,
        // so a later writeTcfStorage writes the same 0.
        if (settingsOrchestrator.gdprDisabled) {
            val tcf = mapOf("IABTCF_gdprApplies" to 0)
            (storageInstance as DefaultDeviceStorage).writeIabValues(tcf)
        }

        val actualStorage = storageInstance as DefaultDeviceStorage
        // "actual_tcf" names the settings id whose values were last written here. A missing key
        // reads as "".
        val previousSettingsId: String = actualStorage.sdkStorage.getString("actual_tcf", "") ?: ""
        // Runs when the stored active settings id differs from settingsId, including the first run
        // when "actual_tcf" is still blank.
        if (previousSettingsId != settingsId) {
            // The new id is saved first, then TCF storage is cleared and rewritten from cmpApi
            // together with the stored TC string.
            actualStorage.sdkStorage.put("actual_tcf", settingsId)
            actualStorage.clearTcfStorage()
            // The field values come from cmpApi, which initTcf decoded from this same string. The
            // string itself is stored unchanged as IABTCF_TCString.
            writeTcfStorage(storageTCF.a_2)

            val addtlConsent = storageTCF.c
            // Only a non-blank additional consent string is applied. It is kept on the service and
            // written under IABTCF_AddtlConsent.
            if (addtlConsent != null && !addtlConsent.isBlank()) {
                val acmService = additionalConsentModeService
                if (!addtlConsent.isBlank()) {
                    acmService.acString = addtlConsent
                    (acmService.deviceStorage as DefaultDeviceStorage).iabStorage.put("IABTCF_AddtlConsent", addtlConsent)
                    val providers = acmService.adTechProviders
                    // Providers are re-derived from the string only when a provider list is
                    // already loaded and non-empty; otherwise only the raw string is stored.
                    if (providers != null && !providers.isEmpty()) {
                        acmService.updateProviders(acmService.decodeAcString())
                    }
                }
            }
        }
        return Result.success(Unit)
    }

    /**
     * Recomputes tcfData from the vendor list, the CmpApi vectors and the settings. Only purposes
     * are cached here; features, special features, special purposes and stacks are rebuilt on
     * every call, while vendors come from the getVendors cache.
     */
    public fun buildTcfData() {
        ThreadGuard.check()

        val allowedVendorsFeaturesIds = ArrayList<Int>()
        for (vendor in getVendors()) {
            // Collects feature ids across vendors with duplicates. distinct below keeps the first
            // occurrence, and the result is then sorted.
            allowedVendorsFeaturesIds.addAll(vendor.b.map { it.a_2 })
        }

        // Vendor list maps are keyed by the id as a string. Ids with no entry are dropped by
        // mapNotNull.
        val filteredAllowedFeatures = allowedVendorsFeaturesIds
            .distinct()
            .mapNotNull { featureId ->
                cmpApi?.vendorList?.features?.get(featureId.toString())?.let { feature ->
                    TCFFeature(feature.b, feature.a_2, feature.c, feature.d)
                }
            }.sortedBy { it.purposeId }

        // Purposes are rebuilt only while the cache is empty, that is on the first call and after
        // changeLanguage or restart.
        if (cachedPurposes.isEmpty()) {
            val allowedElementsIds = getAllowedIds()
            val stacks = getStacks()
            val vendors = getVendors()
            val tcfOptions = getTcf2Settings()!!

            // A consent toggle needs the purpose in some vendor's i list and a legitimate-interest
            // toggle needs it in some f list; these two distinct id lists serve those checks.
            val vendorsLegIntPurposesIds = vendors.map { vendor -> vendor.f.map { it.a_2 } }
                .flatten()
                .distinct()
                .toMutableList()
            val vendorsPurposesIds = vendors.map { vendor -> vendor.i.map { it.a_2 } }
                .flatten()
                .distinct()
                .toMutableList()

            val tcfPurposes = ArrayList<TCFPurpose>()
            for (id in allowedElementsIds) {
                val purpose = cmpApi?.vendorList?.purposes?.get(id.toString())
                // A purpose belongs to the first stack in settings order whose d list contains it;
                // with no match, hasStack is false and stackId null.
                val stack = stacks.firstOrNull { it.d.contains(id) }
                // Allowed ids missing from the loaded vendor list are skipped, so this list can be
                // shorter than getAllowedIds.
                if (purpose == null) {
                    continue
                }

                val consent = cmpApi?.purposeConsents?.has(id)
                val hasStack = stack != null
                // Stays null until storeConsentMap has recorded any entry; after that it reflects
                // the purposeLegitimateInterests vector.
                val hasLegInt = if (consentByVendorId.isNotEmpty()) {
                    cmpApi?.purposeLegitimateInterests?.has(id)
                } else {
                    null
                }
                val showConsentToggle = vendorsPurposesIds.contains(id) && tcfOptions.a()
                // A purpose whose b equals 1 never gets a legitimate-interest toggle. Both toggles
                // need tcfOptions.a(), and this one also needs tcfOptions.A to be false.
                val showLegIntToggle = purpose.b != 1 && vendorsLegIntPurposesIds.contains(id) &&
                    tcfOptions.a() && !tcfOptions.A
                val stackId = stack?.b
                // Counts list entries, not distinct vendors. Example: vendors {i=[2], f=[2]} and
                // {i=[2], f=[]} give 3 for purpose 2.
                val numberOfVendors = vendors.sumOf { vendor ->
                    (vendor.i + vendor.f).count { it.a_2 == id }
                }

                tcfPurposes.add(
                    TCFPurpose(
                        purpose.a_2,
                        purpose.d,
                        purpose.b,
                        purpose.c,
                        consent,
                        hasStack,
                        hasLegInt,
                        showConsentToggle,
                        showLegIntToggle,
                        stackId,
                        numberOfVendors
                    )
                )
            }

            cachedPurposes.clear()
            cachedPurposes += tcfPurposes.sortedBy { it.id }
        }

        // A new list is handed to TCFData, so it does not hold the cache list itself.
        val filteredPurposes = cachedPurposes.toList().toMutableList()
        val filteredAllowedSpecialFeatures = getSpecialFeatureIds()
        val specialFeatureStacks = getStacks()
        val tcfOptions = getTcf2Settings()!!

        // Ids come from getSpecialFeatureIds, which already excludes tcfOptions.T. Ids unknown to
        // the vendor list are dropped, and each feature's stack is the first configured stack
        // whose e list contains it.
        val filteredSpecialFeatures = filteredAllowedSpecialFeatures
            .mapNotNull { id ->
                val specialFeature = cmpApi?.vendorList?.specialFeatures?.get(id.toString())
                val stack = specialFeatureStacks.firstOrNull { it.e.contains(id) }
                if (specialFeature == null) {
                    return@mapNotNull null
                }

                val consent = cmpApi?.specialFeatureOptins?.has(id)
                val hasStack = stack != null
                // The same settings flag is used for every special feature, not a per-feature
                // value.
                val tcfHasLegInt = tcfOptions.a()

                TCFSpecialFeature(
                    specialFeature.a_2,
                    specialFeature.d,
                    specialFeature.b,
                    specialFeature.c,
                    consent,
                    hasStack,
                    stack?.b,
                    tcfHasLegInt
                )
            }.sortedBy { it.id }

        val allVendorsSpecialPurposes = ArrayList<Int>()
        for (vendor in getVendors()) {
            // Collects special purpose ids with duplicates. distinct and mapNotNull then keep one
            // entry per id known to the vendor list, sorted by id.
            allVendorsSpecialPurposes.addAll(vendor.l_2.map { it.a_2 })
        }

        val filteredAllowedVendorsSpecialPurposes = allVendorsSpecialPurposes.distinct().mapNotNull { id ->
            cmpApi?.vendorList?.specialPurposes?.get(id.toString())?.let { specialPurpose ->
                TCFSpecialPurpose(
                    specialPurpose.b,
                    specialPurpose.a_2,
                    specialPurpose.c,
                    specialPurpose.d
                )
            }
        }.sortedBy { it.id }

        val filteredStacks = getStacks().sortedBy { it.b }
        val filteredVendors = getVendors().sortedBy { it.d }
        // The TC string comes from the stored record, not from cmpApi, so consent changes applied
        // only to cmpApi are not reflected in it.
        val tcString = (storageInstance as DefaultDeviceStorage).storedTcf.a_2
        // Missing settings count as 0 services, and a null provider list counts as 0.
        val servicesCount = settingsService.current?.serviceCount ?: 0
        val adTechProvidersCount = additionalConsentModeService.adTechProviders?.size ?: 0

        // Example for the last argument: 40 cached vendors, 5 services and 3 ad tech providers
        // give 48.
        tcfData = TCFData(
            filteredAllowedFeatures,
            filteredPurposes,
            filteredSpecialFeatures,
            filteredAllowedVendorsSpecialPurposes,
            filteredStacks,
            filteredVendors,
            tcString,
            cachedVendors.size + servicesCount + adTechProvidersCount
        )
    }

    /**
     * Purpose ids to show, in this order: each vendor's i ids then f ids, then every stack's d
     * ids. Duplicates keep their first occurrence, ids in changedPurposes.c are removed, and id 1
     * is removed when tcfOptions.O is set. Example: vendor i=[1,2], f=[2,7], stack d=[3], c=[7]
     * gives [1,2,3], or [2,3] with O set.
     */
    public fun getAllowedIds(): List<Int> {
        val purposeIds = arrayListOf<Int>()
        val stackPurposeIds = arrayListOf<Int>()

        getVendors().forEach { vendor ->
            purposeIds += vendor.i.map { it.a_2 }
            purposeIds += vendor.f.map { it.a_2 }
        }

        getStacks().forEach { stack ->
            stackPurposeIds += stack.d
        }

        val allowedElements = arrayListOf<Int>()
        allowedElements += purposeIds
        allowedElements += stackPurposeIds

        val changed = changedPurposes.c
        val filteredElements = allowedElements.distinct().filter { changed.contains(it).not() }

        val tcfOptions = getTcf2Settings()!!
        return if (tcfOptions.O) {
            // List minus an element removes its first occurrence, and after distinct there is at
            // most one.
            filteredElements - 1
        } else {
            filteredElements.toList()
        }
    }

    /**
     * Null when no settings are loaded; most callers here assert non-null with !!.
     */
    public fun getTcf2Settings(): TCF2Settings? = settingsService.current?.usercentricsSettings?.t

    /**
     * Builds the vendor list once from the GVL vendors in cmpApi and caches it. Each vendor gets
     * named purposes adjusted by publisher restrictions, plus consent state read from cmpApi. A
     * copy is returned, so callers cannot change the cache.
     */
    public fun getVendors(): List<TCFVendor> {
        val vendorsCache = cachedVendors
        if (vendorsCache.isEmpty()) {
            val model = cmpApi
            val tcfOptions = getTcf2Settings()!!
            val tcfVendors = ArrayList<TCFVendor>()
            // With no cmpApi or no vendors map the result is empty and nothing is cached, so the
            // next call tries again.
            if (model != null) {
                val vendorList = model.vendorList
                val gvlVendors = vendorList.vendors
                if (gvlVendors != null) {
                    for ((key, vendor) in gvlVendors) {
                        // Names come from the vendor list by string id. An id without an entry
                        // gets an empty name here and in the lists below.
                        val legIntPurposes = vendor.b.map { id ->
                            IdAndName(id, vendorList.purposes?.get(id.toString())?.c ?: "")
                        }

                        var purposes: List<IdAndName> = vendor.a_2.map { id ->
                            IdAndName(id, vendorList.purposes?.get(id.toString())?.c ?: "")
                        }
                        // Uses the same flag initTcf passes to purposeOneTreatment, and matches
                        // getAllowedIds in dropping purpose id 1.
                        if (tcfOptions.O) {
                            purposes = purposes.filter { it.a_2 != 1 }.toMutableList()
                        }

                        // GVL keys are strings; a non-numeric key makes toInt throw
                        // NumberFormatException.
                        val vendorId = key.toInt()
                        val restrictions = ArrayList<TCFVendorRestriction>()
                        cmpApi?.publisherRestrictions?.let { publisherRestrictions ->
                            for (restriction in publisherRestrictions.getRestrictions(vendorId)) {
                                val purposeId = restriction.purposeId
                                if (purposeId != null) {
                                    restrictions.add(TCFVendorRestriction(purposeId, restriction.restrictionType()))
                                }
                            }
                        }

                        // Working copies that the restriction loop replaces with filtered lists or
                        // appends to.
                        var vendorLegIntPurposes = legIntPurposes.map { IdAndName(it.a_2, it.b) }.toMutableList()
                        var vendorPurposes = purposes.map { it }.toMutableList()

                        // Restriction types by position: 0 drops the purpose, 1 moves a flexible
                        // legitimate interest purpose to consent, 2 moves a flexible consent purpose
                        // to legitimate interest
                        for (restriction in restrictions) {
                            // Example for type 1 on purpose 3 with legitimate-interest purposes
                            // [3,4]. If 3 is flexible, the list becomes [4] and 3 joins the
                            // consent list; if not, 3 is simply dropped. Restrictions apply in
                            // list order, so a later type 0 can remove a purpose moved earlier.
                            val flexiblePurposeIds = vendor.c
                            val purposeId = restriction.a
                            when (restriction.b.ordinal) {
                                0 -> {
                                    vendorPurposes = vendorPurposes.filter { it.a_2 != purposeId }.toMutableList()
                                    vendorLegIntPurposes = vendorLegIntPurposes.filter { it.a_2 != purposeId }.toMutableList()
                                }
                                1 -> {
                                    val remaining = ArrayList<IdAndName>()
                                    for (purpose in vendorLegIntPurposes) {
                                        if (purpose.a_2 == purposeId) {
                                            if (flexiblePurposeIds.contains(purpose.a_2)) {
                                                vendorPurposes.add(purpose)
                                            }
                                        } else {
                                            remaining.add(purpose)
                                        }
                                    }
                                    vendorLegIntPurposes = remaining.toMutableList()
                                }
                                2 -> {
                                    val remaining = ArrayList<IdAndName>()
                                    for (purpose in vendorPurposes) {
                                        if (purpose.a_2 == purposeId) {
                                            if (flexiblePurposeIds.contains(purpose.a_2)) {
                                                vendorLegIntPurposes.add(IdAndName(purpose.a_2, purpose.b))
                                            }
                                        } else {
                                            remaining.add(purpose)
                                        }
                                    }
                                    vendorPurposes = remaining.toMutableList()
                                }
                            }
                        }

                        val features = vendor.e.map { id ->
                            IdAndName(id, vendorList.features?.get(id.toString())?.c ?: "")
                        }
                        val flexiblePurposes = vendor.c.map { id ->
                            IdAndName(id, vendorList.purposes?.get(id.toString())?.c ?: "")
                        }
                        // Special features listed in tcfOptions.T are left out, matching
                        // getSpecialFeatureIds.
                        val specialFeatures = vendor.f
                            .filter { !tcfOptions.T.contains(it) }
                            .map { id ->
                                IdAndName(id, vendorList.specialFeatures?.get(id.toString())?.c ?: "")
                            }
                        val specialPurposes = vendor.d.map { id ->
                            IdAndName(id, vendorList.specialPurposes?.get(id.toString())?.c ?: "")
                        }
                        // vendor.s may be null; dataCategories then stays null and an empty list
                        // is passed below.
                        val dataCategories = vendor.s?.map { id ->
                            IdAndName(id, vendorList.dataCategories?.get(id.toString())?.b ?: "")
                        }

                        val consent = model.vendorConsents.has(vendor.o)
                        // Consent is always read from the vendorConsents vector. Legitimate
                        // interest stays null unless consentByVendorId has a non-null entry for
                        // this vendor id.
                        val legIntConsent = if (consentByVendorId[vendor.o] != null) {
                            model.vendorLegitimateInterests.has(vendor.o)
                        } else {
                            null
                        }
                        val showConsentToggle = vendorPurposes.isNotEmpty() && tcfOptions.a()
                        // Toggles follow the lists after restrictions, so a vendor whose
                        // restrictions removed every consent purpose gets no consent toggle.
                        val showLegIntToggle = vendorLegIntPurposes.isNotEmpty() && tcfOptions.a() && !tcfOptions.A
                        // Vendor ids listed in tcfOptions.K are marked as sharing data outside the
                        // EU.
                        val dataSharedOutsideEU = tcfOptions.K.contains(vendor.o)
                        val retention = vendor.q
                        // A null retention gives a DataRetention built from null values.
                        val dataRetention = DataRetention(
                            retention?.a,
                            RetentionPeriod.Companion.a(retention?.b),
                            RetentionPeriod.Companion.a(retention?.c)
                        )

                        tcfVendors.add(
                            TCFVendor(
                                consent,
                                features,
                                flexiblePurposes,
                                vendor.o,
                                legIntConsent,
                                vendorLegIntPurposes,
                                vendor.p,
                                vendor.g,
                                vendorPurposes,
                                restrictions,
                                specialFeatures,
                                specialPurposes,
                                showConsentToggle,
                                showLegIntToggle,
                                vendor.j,
                                vendor.k,
                                vendor.l_2,
                                vendor.m,
                                vendor.n,
                                dataSharedOutsideEU,
                                dataRetention,
                                dataCategories ?: emptyList(),
                                vendor.r ?: emptyList()
                            )
                        )
                    }
                }
            }
            vendorsCache.clear()
            vendorsCache.addAll(tcfVendors.sortedBy { it.d })
        }
        return vendorsCache.toList()
    }

    /**
     * Special feature ids from each vendor's k entries and then each stack's e list, excluding
     * tcfOptions.T. Duplicates keep their first occurrence, and nothing is sorted here;
     * buildTcfData sorts.
     */
    public fun getSpecialFeatureIds(): List<Int> {
        val tcfOptions = getTcf2Settings()!!
        val vendorFeatureIds = arrayListOf<Int>()
        val stackSpecialFeatureIds = arrayListOf<Int>()

        getVendors().forEach { vendor ->
            val ids = vendor.k.filter { tcfOptions.T.contains(it.a_2).not() }.map { it.a_2 }
            vendorFeatureIds += ids
        }

        getStacks().forEach { stack ->
            val ids = stack.e.filter { tcfOptions.T.contains(it).not() }
            stackSpecialFeatureIds += ids
        }

        val specialFeatureIds = arrayListOf<Int>()
        specialFeatureIds += vendorFeatureIds
        specialFeatureIds += stackSpecialFeatureIds

        return specialFeatureIds.distinct()
    }

    /**
     * Not cached: builds new TCFStack objects on every call, in the order of settings list R. Ids
     * missing from the vendor list are skipped, and a null vendor list gives an empty result.
     */
    public fun getStacks(): ArrayList<TCFStack> {
        val openGvl = cmpApi?.vendorList
        val tcfOptions = getTcf2Settings()!!
        val stacks = arrayListOf<TCFStack>()

        if (openGvl != null) {
            for (stackId in getTcf2Settings()!!.R) {
                val stack = openGvl.stacks?.get(stackId.toString()) ?: continue

                // Ids in tcfOptions.T are removed from the stack's b list before it is exposed.
                val filteredPurposeIds = stack.b.filter {
                    tcfOptions.T.contains(it).not()
                }

                stacks += TCFStack(
                    stack.c,
                    stack.d,
                    stack.e,
                    stack.a_2,
                    filteredPurposeIds
                )
            }
        }

        return stacks
    }

    /**
     * Keeps only vendors whose id appears in settings list P, in getVendors order, which is sorted
     * by id.
     */
    public fun getVendorsInSettings(): ArrayList<TCFVendor> {
        val tcfOptions = getTcf2Settings()!!
        val savedIds = tcfOptions.P.toSet()

        return getVendors()
            .filter { it.d in savedIds }
            .toCollection(ArrayList())
    }

    /**
     * Builds tcfData under the lock on first use and returns the cached object afterwards. The
     * finally block hands the permit back even when buildTcfData throws.
     */
    override fun getTcfData(): TCFData {
        ThreadGuard.check()
        val lock = this.lock
        lock.acquire()
        try {
            if (tcfData == null) {
                buildTcfData()
            }
        } finally {
            lock.permits++
        }
        return tcfData!!
    }

    /**
     * Uses the same language resolution as initTcf. On failure it returns the error and leaves the
     * caches and tcfData as they were. On success it narrows the reloaded list to P and clears
     * everything derived, so the next getTcfData uses names in the new language.
     */
    override suspend fun changeLanguage(language: String): Result<Unit> {

        var language = language
        if (!ConsentLanguages.supported.contains(language.uppercase(Locale.ROOT))) {
            language = ConsentLanguages.resolve(language) ?: "en"
        }

        val result = resetGvl(language)
        val error = result.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }

        cmpApi?.let { it.vendorList.narrowVendors(getTcf2Settings()!!.P) }
        cachedVendors.clear()
        cachedPurposes.clear()
        tcfData = null

        return Result.success(Unit)
    }

    /**
     * Drives two purpose vectors independently: true sets the bit, while false and null both unset
     * it. Example: consent null with legitimateInterest true unsets consent and sets legitimate
     * interest.
     */
    public fun applyVendorConsents(purposes: List<PurposeDecision>) {
        purposes.forEach { purpose ->
            if (purpose.consent == true) {
                cmpApi?.purposeConsents?.set(purpose.id)
            } else {
                cmpApi?.purposeConsents?.unset(purpose.id)
            }
            if (purpose.legitimateInterest == true) {
                cmpApi?.purposeLegitimateInterests?.set(purpose.id)
            } else {
                cmpApi?.purposeLegitimateInterests?.unset(purpose.id)
            }
        }
    }

    /**
     * Writes special feature opt-ins, where a null or false consent clears the opt-in.
     */
    public fun applyPurposeConsents(specialFeatures: List<SpecialFeatureDecision>) {
        specialFeatures.forEach { specialFeature ->
            if (specialFeature.consent == true) {
                cmpApi?.specialFeatureOptins?.set(specialFeature.id)
            } else {
                cmpApi?.specialFeatureOptins?.unset(specialFeature.id)
            }
        }
    }

    /**
     * Splits the decisions and applies sets before unsets, so an id listed twice with conflicting
     * values ends up denied. Example: [(5, true), (5, false)] leaves vendor 5 unset. Requires
     * cmpApi to be set.
     */
    public fun applyConsentChanges(vendorDecisions: List<VendorDecision>) {
        cmpApi!!.apply {
            val consentGiven: MutableList<Int> = mutableListOf()
            val consentDenied: MutableList<Int> = mutableListOf()
            val legIntGiven: MutableList<Int> = mutableListOf()
            val legIntDenied: MutableList<Int> = mutableListOf()
            vendorDecisions.forEach { vendorDecision ->
                if (vendorDecision.consent == true) {
                    consentGiven.add(vendorDecision.id)
                } else {
                    consentDenied.add(vendorDecision.id)
                }
                if (vendorDecision.legitimateInterest == true) {
                    legIntGiven.add(vendorDecision.id)
                } else {
                    legIntDenied.add(vendorDecision.id)
                }
            }

            vendorConsents.setAll(consentGiven)
            vendorConsents.unsetAll(consentDenied)
            vendorLegitimateInterests.setAll(legIntGiven)
            vendorLegitimateInterests.unsetAll(legIntDenied)
        }
    }

    /**
     * Replaces the stored map. Outside service scope every key is also marked in vendorsDisclosed,
     * which requires cmpApi to be set.
     */
    public fun storeConsentMap(settings: TCF2Settings, consentMap: Map<Int, Any?>) {
        consentByVendorId.clear()
        consentByVendorId.putAll(consentMap)

        if (settings.S != TcfScope.SERVICE) {
            cmpApi!!.vendorsDisclosed.setAll(consentMap.keys.toList())
        }
    }

    /**
     * Returns false when GDPR is disabled. Otherwise it returns true when Q is false or no
     * settings exist, and, when Q is true, only for a location in the EU. Example: Q true and a
     * user outside the EU gives false.
     */
    override fun isTcfActive(): Boolean {
        if (settingsOrchestrator.gdprDisabled) {
            return false
        }
        val shouldAskLocation = getTcf2Settings()?.Q ?: false
        val gdprApplies = locationService.location.isInEU()
        return !shouldAskLocation || gdprApplies
    }

    /**
     * Combines the cached purposes and vendors with the stored decisions in consentData. Iteration
     * runs over the caches, so ids present only in consentData are dropped and empty caches give
     * empty lists. Special features pass through unchanged, and the fourth list is always empty.
     */
    public fun toConsentData(consentData: ConsentData): ConsentData {
        val storedPurposes = consentData.purposes
        val storedVendors = consentData.vendors

        // A hidden toggle yields null for that value; see buildIdAndConsents for the defaults.
        val purposeConsents: ArrayList<IdAndConsent> = cachedPurposes.buildIdAndConsents(
            idSelector = { it.id },
            consentSelector = { it.showConsentToggle },
            legIntSelector = { it.showLegitimateInterestToggle },
            consentIfTrueSelector = { it.consent },
            legIntIfTrueSelector = { it.legitimateInterestConsent }
        )

        val vendorConsents: ArrayList<IdAndConsent> = cachedVendors.buildIdAndConsents(
            idSelector = { it.d },
            consentSelector = { it.showConsentToggle },
            legIntSelector = { it.showLegitimateInterestToggle },
            consentIfTrueSelector = { it.consent },
            legIntIfTrueSelector = { it.legitimateInterestConsent }
        )

        val mergedPurposes = purposeConsents.mergeConsents(storedPurposes)
        val mergedVendors = vendorConsents.mergeConsents(storedVendors)

        val purposeStates: List<PurposeDecision> = mergedPurposes.map {
            PurposeDecision(it.id, it.consent, it.legitimateInterest)
        }

        val vendorStates: List<VendorDecision> = mergedVendors.map {
            VendorDecision(it.id, it.consent, it.legitimateInterest)
        }

        return ConsentData(
            purposeStates,
            consentData.specialFeatures,
            vendorStates,
            emptyList()
        )
    }

    /**
     * Reads every field of the chosen segments from cmpApi, casts it to its field type, and
     * encodes it through the field encoders. The results become IABTCF_ keys in device storage,
     * next to the given TC string, which is stored as given. It returns without writing when
     * cmpApi is null, and throws EncodingException on any bad field, before anything is written.
     */
    public fun writeTcfStorage(tcString: String) {
        ThreadGuard.check()
        val cmpApi = this.cmpApi ?: return
        // Written below as IABTCF_gdprApplies: 1 when isTcfActive, otherwise 0.
        val defaultTcf = if (isTcfActive()) 1 else 0
        var purposeRestrictions: Map<Int, String> = emptyMap()
        // preProcess supplies the version and the service-specific flag, while field values are
        // read from cmpApi itself.
        val cmpData = TcStringEncoder.preProcess(cmpApi)

        if (cmpData.version != 2) {
            throw EncodingException("Error encoding TCF String. Invalid version: " + cmpData.version, 6)
        }

        // Both layouts start with the core segment; service-specific ones add the publisher TC
        // segment and the others add vendors disclosed.
        val segments = if (cmpData.isServiceSpecific) {
            listOf(Segment.CORE, Segment.PUBLISHER_TC)
        } else {
            listOf(Segment.CORE, Segment.VENDORS_DISCLOSED)
        }

        var cmpId: Int? = null
        var cmpVersion: Int? = null
        var policyVersion: Int? = null
        var useNonStandardStacks: Int? = null
        var purposeOneTreatment: Int? = null
        // These defaults are written when no segment carries the field: "AA" for the country and
        // empty strings for the vectors. Null integer values are left out of the map.
        var publisherCC: String = "AA"

        var vendorConsents: String = ""
        var vendorLegInt: String = ""
        var purposeConsent: String = ""
        var purposeLegInt: String = ""
        var specialFeatureOptIn: String = ""
        var publisherConsents: String = ""
        var publisherLegInt: String = ""
        var nonIabPurposeConsents: String = ""
        var nonIabPurposeLegInt: String = ""

        for (segment in segments) {
            // A segment with no field list in the current version map is skipped.
            val fieldNames = (FieldSequence.versionMap.current as SegmentFieldMap).fields[segment] ?: continue

            for (entryPointName in fieldNames) {
                val readResult = cmpApi.getField(entryPointName)

                val bitLength = FieldBitLength.forField(entryPointName)

                // Uses the fixed bit length from FieldBitLength when one is known. Otherwise it
                // uses cmpApi's max vendor id for fields that need it, else 0.
                val maxVendorId: Int = bitLength?.bits ?: if (FieldSequence.usesMaxVendorId(entryPointName)) {
                    cmpApi.maxVendorId().value
                } else {
                    0
                }

                // Fields whose encoded value is not stored are still encoded to validate them
                try {
                    // Any field name without a branch below aborts the whole write.
                    when (entryPointName) {

                        "cmpId" -> {
                            cmpId = (readResult as NumberField).value.value
                        }

                        "cmpVersion" -> {
                            cmpVersion = (readResult as NumberField).value.value
                        }

                        "consentScreen" -> {
                            val consentScreen = (readResult as NumberField).value.value
                            IntEncoder.encode(PreviousGvlStoreMode(consentScreen), maxVendorId)
                        }

                        "consentLanguage" -> {
                            readResult as StringField
                        }

                        "vendorListVersion" -> {
                            val vendorListVersion = (readResult as NumberField).value.value
                            IntEncoder.encode(PreviousGvlStoreMode(vendorListVersion), maxVendorId)
                        }

                        "policyVersion" -> {
                            policyVersion = (readResult as NumberField).value.value
                        }

                        "isServiceSpecific" -> {
                            readResult as BooleanField
                        }

                        "useNonStandardStacks" -> {
                            useNonStandardStacks = BooleanEncoder.encode((readResult as BooleanField).value).toInt()
                        }

                        "purposeOneTreatment" -> {
                            purposeOneTreatment = BooleanEncoder.encode((readResult as BooleanField).value).toInt()
                        }

                        "publisherCountryCode" -> {
                            publisherCC = (readResult as StringField).value
                        }

                        "vendorsAllowed", "vendorsDisclosed" -> {
                            val items = (readResult as VectorField).value
                            VectorEncoder.encode(items, null)
                        }

                        "vendorLegitimateInterests" -> {
                            val items = (readResult as VectorField).value
                            vendorLegInt = VectorEncoder.encode(items, null)
                        }

                        "vendorConsents" -> {
                            val items = (readResult as VectorField).value
                            vendorConsents = VectorEncoder.encode(items, null)
                        }

                        "purposeConsents" -> {
                            val items = (readResult as VectorField).value
                            purposeConsent = VectorEncoder.encode(items, null)
                        }

                        "purposeLegitimateInterests" -> {
                            val items = (readResult as VectorField).value
                            purposeLegInt = VectorEncoder.encode(items, null)
                        }

                        "specialFeatureOptins" -> {
                            val items = (readResult as VectorField).value
                            specialFeatureOptIn = VectorEncoder.encode(items, null)
                        }

                        "publisherRestrictions" -> {
                            purposeRestrictions =
                                PurposeRestrictionVectorEncoder.encode((readResult as RestrictionsField).value)
                        }

                        "publisherConsents" -> {
                            val items = (readResult as VectorField).value
                            publisherConsents = VectorEncoder.encode(items, null)
                        }

                        "publisherLegitimateInterests" -> {
                            val items = (readResult as VectorField).value
                            publisherLegInt = VectorEncoder.encode(items, null)
                        }

                        "segmentType" -> {
                            val segmentType = (readResult as NumberField).value
                            IntEncoder.encode(segmentType, maxVendorId)
                        }

                        "created" -> {
                            val created = (readResult as DateField).value!!
                            DateEncoder.encode(maxVendorId, created)
                        }

                        "version" -> {
                            readResult as IntField
                        }

                        "numCustomPurposes" -> {
                            val sizeMask = PreviousGvlStoreMode((readResult as IntField).value)
                            IntEncoder.encode(sizeMask, maxVendorId)
                        }

                        "publisherCustomConsents" -> {
                            val items = (readResult as VectorField).value
                            nonIabPurposeConsents = VectorEncoder.encode(items, null)
                        }

                        "publisherCustomLegitimateInterests" -> {
                            val items = (readResult as VectorField).value
                            nonIabPurposeLegInt = VectorEncoder.encode(items, null)
                        }

                        "lastUpdated" -> {
                            val lastUpdated = (readResult as DateField).value!!
                            DateEncoder.encode(maxVendorId, lastUpdated)
                        }

                        else -> throw EncodingException(
                            "Error encoding $segment->$entryPointName, value: $readResult",
                            6
                        )
                    }
                } catch (error: Throwable) {
                    // Cast failures, null assertions and encoder errors alike are rethrown with
                    // the segment and field name, so no key is written.
                    throw EncodingException("Error encoding $segment->$entryPointName: " + error.message, 6)
                }
            }
        }

        val name = "IABTCF_TCString"
        val name2 = "IABTCF_gdprApplies"
        val name3 = "IABTCF_PublisherCC"
        val name4 = "IABTCF_CmpSdkID"
        val name5 = "IABTCF_CmpSdkVersion"
        val name6 = "IABTCF_PolicyVersion"
        val name7 = "IABTCF_PurposeOneTreatment"
        val name8 = "IABTCF_UseNonStandardStacks"

        val name9 = "IABTCF_VendorConsents"
        val name10 = "IABTCF_VendorLegitimateInterests"
        val name11 = "IABTCF_PurposeConsents"
        val name12 = "IABTCF_PurposeLegitimateInterests"
        val name13 = "IABTCF_SpecialFeaturesOptIns"
        val name15 = "IABTCF_PublisherConsent"
        val name16 = "IABTCF_PublisherLegitimateInterests"
        val name17 = "IABTCF_PublisherCustomPurposesConsents"
        val name18 = "IABTCF_PublisherCustomPurposesLegitimateInterests"
        // Integer values and strings go to separate maps so that integers come first when merged
        // below. LinkedHashMap keeps insertion order.
        val tcfMap: MutableMap<String, Any> = LinkedHashMap()
        val tcfIntMap: MutableMap<String, Any> = LinkedHashMap()

        // Add fields to the maps
        if (cmpId != null) {
            tcfIntMap[name4] = cmpId
        }
        if (cmpVersion != null) {
            tcfIntMap[name5] = cmpVersion
        }
        if (policyVersion != null) {
            tcfIntMap[name6] = policyVersion
        }
        tcfIntMap[name2] = defaultTcf
        if (purposeOneTreatment != null) {
            tcfIntMap[name7] = purposeOneTreatment
        }
        tcfMap[name] = tcString
        tcfMap[name3] = publisherCC
        if (useNonStandardStacks != null) {
            tcfIntMap[name8] = useNonStandardStacks
        }

        tcfMap[name9] = vendorConsents
        tcfMap[name10] = vendorLegInt
        tcfMap[name11] = purposeConsent
        tcfMap[name12] = purposeLegInt
        tcfMap[name13] = specialFeatureOptIn
        tcfMap[name15] = publisherConsents
        tcfMap[name16] = publisherLegInt
        tcfMap[name17] = nonIabPurposeConsents
        tcfMap[name18] = nonIabPurposeLegInt
        // EnableAdvertiserConsentMode is always 1
        tcfIntMap["IABTCF_EnableAdvertiserConsentMode"] = 1

        // One key per restriction entry; for example, id 3 becomes
        // "IABTCF_PublisherRestrictions3".
        purposeRestrictions.forEach { (id, restriction) ->
            tcfMap["IABTCF_PublisherRestrictions$id"] = restriction
        }

        // Integer keys come first, then string keys. A name in both maps would take the string
        // value, but the names written here do not overlap.
        val tcfMaps: MutableMap<String, Any> = LinkedHashMap(tcfIntMap)
        tcfMaps.putAll(tcfMap)

        (storageInstance as DefaultDeviceStorage).writeIabValues(tcfMaps)
    }

    /**
     * A null cmpApi, a thrown error and a failed Result all come back as an SdkException failure
     * with the cause's message appended.
     */
    public suspend fun resetGvl(language: String): Result<Unit> {
        return try {
            val vendorList = cmpApi?.vendorList
            vendorList!!.changeLanguage(language).getOrThrow()
            Result.success(Unit)
        } catch (error: Throwable) {
            Result.failure(SdkException("Usercentrics: Unable to reset Global Vendor List: " + error.message, error))
        }
    }

    /**
     * Stamps a new vendor list version and time on cmpApi, clears every cache, and encodes the TC
     * string in the background. Encoding errors are logged inside the task rather than surfacing
     * from this call.
     */
    @Throws(EncodingException::class)
    public fun restart(tcf: VendorListInfo) {
        cmpApi?.setVendorListVersion(PreviousGvlStoreMode(tcf.version))
        cmpApi?.apply {
            // created and lastUpdated get the same normalized timestamp.
            val timestamp = DateTime().normalized().timestamp()
            lastUpdated = timestamp
            created = timestamp
        }

        cachedVendors.clear()
        cachedPurposes.clear()
        tcfData = null

        // cmpApi!! is evaluated inside the task when it runs, not at dispatch time.
        val task = dispatcher.dispatch { TcStringEncoder.encode(cmpApi!!) }
        // A successful encode writes the new string and the fields to IAB storage through
        // writeTcfStorage.
        task.onSuccess { tcString -> writeTcfStorage(tcString) }
        task.onFailure { error -> logger.error("Usercentrics: Unable to encode TCF String", error) }
    }

    public companion object {
        /**
         * With an empty filter every id is returned in set order; otherwise the listed ids are
         * dropped. Example: {4, 1, 9} with [1] gives [4, 9].
         */
        @JvmStatic
        public fun LinkedHashSet<Int>.excludeIds(filterIds: List<Int>): List<Int> = if (filterIds.isEmpty()) {
            this.toList()
        } else {
            filter { !filterIds.contains(it) }
        }

        /**
         * Example: a shown consent toggle with null consent gives false; a shown
         * legitimate-interest toggle with a null value gives true; a hidden toggle gives null.
         */
        @JvmStatic
        public fun <T> ArrayList<T>.buildIdAndConsents(
            idSelector: (item: T) -> Int,
            consentSelector: (item: T) -> Boolean,
            legIntSelector: (item: T) -> Boolean,
            consentIfTrueSelector: (item: T) -> Boolean?,
            legIntIfTrueSelector: (item: T) -> Boolean?
        ): ArrayList<IdAndConsent> = map { item ->

            val id = idSelector(item)
            val isConsent = consentSelector(item)
            val consent = if (isConsent) consentIfTrueSelector(item) ?: false else null
            val isLegInt = legIntSelector(item)
            // A missing legitimate interest defaults to true, while a missing consent defaults to
            // false.
            val legInt = if (isLegInt) legIntIfTrueSelector(item) ?: true else null

            IdAndConsent(id, consent, legInt)
        }.toCollection(ArrayList())

        /**
         * For each entry, uses the first decoded consent with the same id. Decoded non-null values
         * win and cached values fill the rest, so decoded ids absent from the receiver are
         * ignored. Example: cached (3, false, true) with decoded (3, true, null) gives (3, true,
         * true).
         */
        @JvmStatic
        public fun ArrayList<IdAndConsent>.mergeConsents(
            decodedConsents: List<CMPConsent>
        ): ArrayList<MergedConsent> {
            val result = ArrayList<MergedConsent>()
            forEach { consent ->
                val decodedConsent = decodedConsents.firstOrNull { it.id == consent.a }

                val id = consent.a
                val consentGiven = decodedConsent?.consent ?: consent.b
                val legInt = decodedConsent?.legitimateInterest ?: consent.c

                val merged = MergedConsent()
                merged.consent = consentGiven
                merged.id = id
                merged.legitimateInterest = legInt
                result += merged
            }
            return result
        }
    }
}
