/*
 * Decides which consent variant applies to the current settings and location, applies consent
 * decisions for it, and decides whether the consent UI should be shown. applyInitialConsent picks
 * the variant from the CCPA settings, framework name, location and TCF flag, and stores it in the
 * mutable variant field. It then either seeds a decision for every configured service or folds a
 * computed settings update into stored consents, handing services to acceptAllImplicitly whenever
 * isAutoAcceptAllowed approves for that variant. resolveCmpVisibility reads the same field and
 * throws while it is null, so applyInitialConsent has to run first; it returns NONE or FIRST_LAYER
 * and logs a cause whenever it returns FIRST_LAYER.
 */
package app.consent4;

import app.model.ArgumentCheckException;

import textutil.JsonListParser;

import checks.Equality;

import variant.CmpVisibility;
import variant.ConsentVariant;

import update.ConsentUpdate;

import model.ControllerSettings;
import model.ResurfaceInfo;
import model.ServiceConsent;
import model.ServiceEntry;
import model.UpdateMode;
import model.UpdateReason;

import strings.NumberParser;
import strings.StringSearch;
import strings.TextUtilsKt;

import showcmp.ShowCmpDeps;

import ccpa.CcpaDelegate;

import resurface.ResurfaceDeps;

import facade.ConsentDataFacade;

import storage.DeviceStorage;
import storage.DeviceStorageImpl;

import location.LocationService;

import settings.SettingsLegacy;

import config.CcpaMode;
import config.SettingsHolder;

import acm.AdditionalConsentModeService;

import tcf.TcfApi;
import tcf.TcfManager;

import orchestrator.SettingsOrchestrator;

import time.TimeStamp;

import lazy.LazyValue;
import lazy.ResultUtilsKt;

import app.analytics2.ServiceHolder;

import app.logging.Logger2;

import events.ConsentEventDispatcher;

import merging.ServiceMerger;

import vendors.StorageVendorMapper;

import com.usercentrics.ccpa.CCPAData;
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;
import com.usercentrics.sdk.v2.consent.data.DataTransferObject;
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import collections.CollectionHelpers;
import collections.CollectionUtils;
import collections.Headers;

public final class ConsentManager implements ConsentStrategy {

    /**
     * Facade that saves decisions, computes settings updates and applies data transfers for
     * applyInitialConsent.
     */
    public final ConsentDataFacade dataFacade;
    public final DeviceStorage deviceStorage;
    public final SettingsLegacy settingsLegacy;
    public final LocationService locationService;
    public final TcfApi tcf;
    /**
     * Holds the CCPA delegate, storage and logger used by applyInitialConsent and by the ordinal 1
     * branch of resolveCmpVisibility.
     */
    public final ServiceHolder serviceHolder;
    /**
     * Supplies the logger and storage for the TCF branch (ordinal 2) of resolveCmpVisibility.
     */
    public final ResurfaceDeps resurfaceDeps;
    /**
     * Supplies the storage and logger for the ordinal 0 branch of resolveCmpVisibility.
     */
    public final ShowCmpDeps showCmpDeps;
    /**
     * Its disabled flag short-circuits isAutoAcceptAllowed to true and resolveCmpVisibility to
     * NONE.
     */
    public final SettingsOrchestrator settingsOrchestrator;
    public final AdditionalConsentModeService additionalConsentModeService;
    public final Logger2 logger;
    /**
     * Variant chosen by the latest applyInitialConsent call. It is null before that call, which
     * makes resolveCmpVisibility throw and makes acceptAllImplicitly log an empty message.
     */
    public ConsentVariant variant;

    /**
     * Eight of the eleven arguments go through Equality.checkParam under their own names;
     * serviceHolder, resurfaceDeps and showCmpDeps are stored without that call. Nothing beyond
     * storing happens here, and variant stays null until applyInitialConsent runs.
     */
    public ConsentManager(
            ConsentDataFacade dataFacade,
            DeviceStorage deviceStorage,
            SettingsLegacy settingsLegacy,
            LocationService locationService,
            TcfApi tcf,
            ServiceHolder serviceHolder,
            ResurfaceDeps resurfaceDeps,
            ShowCmpDeps showCmpDeps,
            SettingsOrchestrator settingsOrchestrator,
            AdditionalConsentModeService additionalConsentModeService,
            Logger2 logger
    ) {
        Equality.checkParam(dataFacade, "dataFacade");
        Equality.checkParam(deviceStorage, "deviceStorage");
        Equality.checkParam(settingsLegacy, "settingsLegacy");
        Equality.checkParam(locationService, "locationService");
        Equality.checkParam(tcf, "tcf");
        Equality.checkParam(settingsOrchestrator, "settingsOrchestrator");
        Equality.checkParam(additionalConsentModeService, "additionalConsentModeService");
        Equality.checkParam(logger, "logger");
        this.dataFacade = dataFacade;
        this.deviceStorage = deviceStorage;
        this.settingsLegacy = settingsLegacy;
        this.locationService = locationService;
        this.tcf = tcf;
        this.serviceHolder = serviceHolder;
        this.resurfaceDeps = resurfaceDeps;
        this.showCmpDeps = showCmpDeps;
        this.settingsOrchestrator = settingsOrchestrator;
        this.additionalConsentModeService = additionalConsentModeService;
        this.logger = logger;
    }

    /**
     * Mode used by applyInitialConsent when there are no CCPA settings or when their i value is
     * null.
     */
    public static final CcpaMode defaultCcpaMode = CcpaMode.US_CA_ONLY;

    public static final BrandModelSearchCriteria Companion = new BrandModelSearchCriteria();

    /**
     * Decides whether services may be accepted without asking, switching on the variant's ordinal.
     * With the orchestrator disabled it answers true for any variant. Ordinal 0 answers true only
     * when resurface info exists, its euOnly flag is set and isFromEu is false: euOnly true with
     * isFromEu false gives true, while a null resurface gives false. Ordinal 1 always answers
     * true. Ordinal 2 answers true only when the TCF manager reports GDPR as not applicable. Any
     * other ordinal throws ArgumentCheckException.
     */
    public final boolean isAutoAcceptAllowed(
            ConsentVariant variant,
            ControllerSettings settings,
            boolean isFromEu
    ) {
        boolean allowed = true;
        if (this.settingsOrchestrator.disabled) {
            return true;
        }
        int ordinal = variant.ordinal();
        if (ordinal == 0) {
            ResurfaceInfo resurfaceInfo = settings.resurface;
            this.showCmpDeps.getClass();
            // GDPR services are accepted implicitly only for the EU-only option outside the EU
            if ((resurfaceInfo != null ? !resurfaceInfo.euOnly : true) || isFromEu) {
                allowed = false;
            }
            return allowed;
        }
        if (ordinal == 1) {
            this.serviceHolder.getClass();
            return allowed;
        }
        if (ordinal == 2) {
            boolean gdprApplicable = ((TcfManager) this.tcf).isGdprApplicable();
            this.resurfaceDeps.getClass();
            return !gdprApplicable;
        }
        throw new ArgumentCheckException(18);
    }

    /**
     * Chooses the variant, then applies consent either for a first start (isInitialConsent true)
     * or for a later start with possibly changed settings. The variant is written to the field
     * before isAutoAcceptAllowed is called with it, so both halves see the new choice.
     */
    public final void applyInitialConsent(String controllerId, boolean isInitialConsent) {
        SettingsLegacy settingsLegacy = this.settingsLegacy;
        ControllerSettings controllerSettings = settingsLegacy.settings;
        LocationService locationService = this.locationService;
        UsercentricsLocation usercentricsLocation = locationService.location;
        CCPASettings ccpaSettings = controllerSettings.ccpa;
        ConsentVariant consentVariant = ConsentVariant.DEFAULT;
        ConsentVariant ccpaVariant = ConsentVariant.CCPA;
        // CCPA handling is considered when the ccpa h flag is set or when any frameworkName is
        // present. If that branch is taken but the mode's location test fails, the variant stays
        // DEFAULT and isTcf is never consulted. For example, mode ordinal 0 with a_2 "US" and b
        // "TX" yields DEFAULT even for TCF settings.
        if ((ccpaSettings != null && ccpaSettings.h) || controllerSettings.frameworkName != null) {
            CcpaMode ccpaMode;
            if (ccpaSettings == null || (ccpaMode = ccpaSettings.i) == null) {
                ccpaMode = defaultCcpaMode;
            }
            // Mode ordinal 0 needs a_2 equal to "US" and a b value that either equals "CA" or
            // passes StringSearch.contains with "CA". Ordinal 1 needs only a_2 equal to "US".
            // Ordinal 2 picks CCPA regardless of location. Any other ordinal throws.
            int ordinal = ccpaMode.ordinal();
            if (ordinal == 0) {
                if (Equality.areEqual(usercentricsLocation.a_2, "US")) {
                    String region = usercentricsLocation.b;
                    if (Equality.areEqual(region, "CA") || StringSearch.contains(region, "CA")) {
                        consentVariant = ccpaVariant;
                    }
                }
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new ArgumentCheckException(18);
                }
                consentVariant = ccpaVariant;
            } else if (Equality.areEqual(usercentricsLocation.a_2, "US")) {
                consentVariant = ccpaVariant;
            }
        } else if (controllerSettings.isTcf) {
            consentVariant = ConsentVariant.TCF;
        }
        this.variant = consentVariant;
        ControllerSettings currentSettings = settingsLegacy.settings;
        UsercentricsLocation currentLocation = locationService.location;
        UpdateReason updateReason = UpdateReason.INITIAL_PAGE_LOAD;
        UpdateMode updateMode = UpdateMode.IMPLICIT;
        ArrayList newServices = null;
        ConsentDataFacade consentDataFacade = this.dataFacade;
        if (isInitialConsent) {
            ConsentVariant currentVariant = this.variant;
            Equality.checkNotNull(currentVariant);
            // The b() result of the location is passed as isFromEu. On approval every configured
            // service is accepted at once; otherwise each service gets its default decision in the
            // loop below.
            if (isAutoAcceptAllowed(currentVariant, currentSettings, currentLocation.b())) {
                acceptAllImplicitly(controllerId, settingsLegacy.settings.services);
            } else {
                List<ServiceEntry> services = settingsLegacy.settings.services;
                for (ServiceEntry serviceEntry : services) {
                    // Essential services are always granted. Other services take defaultConsent
                    // when it is set and stay denied when it is null, so a non-essential entry
                    // with defaultConsent null ends up false. The old status is kept, and only the
                    // flag is replaced on the shared entry.
                    boolean granted = serviceEntry.essential;
                    if (!granted) {
                        Boolean defaultConsent = serviceEntry.defaultConsent;
                        if (defaultConsent != null) {
                            granted = defaultConsent.booleanValue();
                        }
                    }
                    ServiceConsent serviceConsent = serviceEntry.consent;
                    serviceEntry.consent = new ServiceConsent(serviceConsent.status, granted);
                }
                // Decisions are saved as INITIAL_PAGE_LOAD and IMPLICIT only after the loop, so
                // every entry already carries its new flag.
                consentDataFacade.saveDecisions(controllerId, services, updateReason, updateMode);
                // For TCF settings the TCF storage is written with an empty string. The additional
                // consent mode service, when it is in use and active, is given an empty list.
                if (settingsLegacy.settings.isTcf) {
                    ((TcfManager) this.tcf).writeTcfStorage("");
                    if (settingsLegacy.usesAdditionalConsentMode()) {
                        AdditionalConsentModeService consentModeService = this.additionalConsentModeService;
                        if (consentModeService.isActive()) {
                            consentModeService.update(Headers.EMPTY_LIST);
                        }
                    }
                }
            }
            // When CCPA is configured through h but the chosen variant is not CCPA, the CCPA
            // delegate stores a "ccpa_timestamp_millis" of "0" and saves a new CCPAData.
            CCPASettings initialCcpaSettings = currentSettings.ccpa;
            if (initialCcpaSettings != null && initialCcpaSettings.h && this.variant != ccpaVariant) {
                CcpaDelegate ccpaDelegate = (CcpaDelegate) this.serviceHolder.delegate;
                DeviceStorageImpl ccpaStorage = (DeviceStorageImpl) ccpaDelegate.storage;
                String timestamp = String.valueOf(0L);
                ccpaStorage.keyValueStorage.put("ccpa_timestamp_millis", timestamp);
                CCPAData ccpaData = new CCPAData(1, null, null, null);
                ccpaDelegate.ccpaStore.save(ccpaData);
            }
        } else {
            // Later starts compute auto-accept first, because it decides below whether new
            // services get an explicit data transfer or are accepted implicitly afterwards.
            ConsentVariant currentVariant = this.variant;
            Equality.checkNotNull(currentVariant);
            boolean autoAcceptAllowed = isAutoAcceptAllowed(currentVariant, currentSettings, currentLocation.b());
            consentDataFacade.getClass();
            SettingsHolder settingsHolder = consentDataFacade.settingsRepository.holder;
            UsercentricsSettings settings;
            if (settingsHolder != null) {
                settings = settingsHolder.settings;
            } else {
                settings = null;
            }
            ConsentUpdate consentUpdate;
            // Without loaded settings in the repository holder there is no update: nothing is
            // saved and nothing is auto-accepted.
            if (settings == null) {
                consentUpdate = null;
            } else {
                consentUpdate = consentDataFacade.computeUpdate();
                ArrayList essentialChanged = consentUpdate.essentialChangedServices;
                boolean noEssentialChange = essentialChanged.isEmpty();
                ArrayList services = consentUpdate.services;
                ControllerSettings updateSettings = consentUpdate.controllerSettings;
                UpdateReason essentialChangeReason = UpdateReason.ESSENTIAL_CHANGE;
                ArrayList updatedServices;
                // Services whose essential status changed are sent through applyDataTransfer with
                // ESSENTIAL_CHANGE. The returned list replaces the update's service list for the
                // later steps.
                if (!noEssentialChange) {
                    updatedServices = consentDataFacade.applyDataTransfer(controllerId, services,
                            DataTransferObject.Companion.a(DataTransferObject.Companion, settings, updateSettings.controllerId, essentialChanged, essentialChangeReason, updateMode));
                } else {
                    updatedServices = services;
                }
                ArrayList addedServices = consentUpdate.newServices;
                // New services get a transfer with INITIAL_PAGE_LOAD only when auto-accept is
                // refused. When auto-accept is allowed they skip this step and are accepted by
                // acceptAllImplicitly at the end instead.
                if (!addedServices.isEmpty() && !autoAcceptAllowed) {
                    updatedServices = consentDataFacade.applyDataTransfer(controllerId, updatedServices,
                            DataTransferObject.Companion.a(DataTransferObject.Companion, settings, updateSettings.controllerId, addedServices, updateReason, updateMode));
                }
                // The merged settings are assigned back to the facade's settings and saved with
                // updatedServices before the ESSENTIAL_CHANGE event is dispatched. That event is
                // sent only when essential changes existed.
                SettingsLegacy facadeSettings = consentDataFacade.settingsLegacy;
                // copy that only replaces the merged service list
                ControllerSettings mergedSettings = facadeSettings.settings = ControllerSettings.copy(updateSettings,
                        ServiceMerger.merge(facadeSettings.settings.services, updatedServices), null, 16381);
                ((DeviceStorageImpl) consentDataFacade.deviceStorage).saveConsents(mergedSettings, updatedServices);
                if (!noEssentialChange) {
                    ((ConsentEventDispatcher) consentDataFacade.eventDispatcher).dispatch(essentialChangeReason);
                }
            }
            // newServices stays null when no update was computed, which skips implicit acceptance.
            if (consentUpdate != null) {
                newServices = consentUpdate.newServices;
            }
            if (newServices != null && !newServices.isEmpty() && autoAcceptAllowed) {
                acceptAllImplicitly(controllerId, newServices);
            }
        }
    }

    /**
     * Grants every given entry in place, keeping its status, and saves the decisions as
     * NON_EU_REGION and IMPLICIT whatever the variant is. Callers pass either all configured
     * services or only the new ones from an update.
     */
    public final void acceptAllImplicitly(String controllerId, List<ServiceEntry> services) {
        for (ServiceEntry serviceEntry : services) {
            ServiceConsent serviceConsent = serviceEntry.consent;
            serviceEntry.consent = new ServiceConsent(serviceConsent.status, true);
        }
        this.dataFacade.saveDecisions(controllerId, services, UpdateReason.NON_EU_REGION, UpdateMode.IMPLICIT);
        SettingsLegacy settingsLegacy = this.settingsLegacy;
        String message = "";
        // With TCF settings the TCF storage is written. When additional consent mode is used, its
        // service is reset here rather than updated.
        if (settingsLegacy.settings.isTcf) {
            ((TcfManager) this.tcf).writeTcfStorage("");
            if (settingsLegacy.usesAdditionalConsentMode()) {
                this.additionalConsentModeService.reset();
            }
        }
        String frameworkName = settingsLegacy.settings.frameworkName;
        ConsentVariant consentVariant = this.variant;
        // The log message depends on the variant. The CCPA text gets frameworkName placed through
        // replaceFramework, and a null variant leaves the message empty.
        if (consentVariant != null) {
            switch (consentVariant) {
                case CCPA:
                    message = JsonListParser.replaceFramework("##us_framework## | Accept all implicitly cause: It is the first initialization", frameworkName);
                    break;
                case TCF:
                    message = "TCF | Accept all non-IAB services implicitly cause: The 'Apply GDPR only to EU users' option is enabled and it is the first initialization";
                    break;
                case DEFAULT:
                    message = "GDPR | Accept all implicitly cause: It is the first initialization, the 'Display CMP only to EU users' option is enabled and the user is not in EU";
                    break;
                default:
                    break;
            }
        }
        this.logger.logError(message, null);
    }

    /**
     * Returns FIRST_LAYER when the consent UI should appear and NONE otherwise, logging each
     * reason to show it. Inputs common to all variants are computed first; then one branch per
     * variant ordinal applies its own order of checks.
     */
    public final CmpVisibility resolveCmpVisibility() {
        CmpVisibility hidden = CmpVisibility.NONE;
        if (this.settingsOrchestrator.disabled) {
            return hidden;
        }
        ConsentVariant consentVariant = this.variant;
        if (consentVariant == null) {
            throw new IllegalStateException("No variant value");
        }
        // The location is wrapped lazily and is read only in the ordinal 0 branch.
        LazyValue lazyLocation = ResultUtilsKt.lazy(() -> this.locationService.location);
        ControllerSettings controllerSettings = this.settingsLegacy.settings;
        Number resurfaceSeconds = controllerSettings.resurfaceSeconds;
        // resurfaceSeconds is converted to milliseconds and treated as a point in time; for
        // example, 100 becomes 100000.
        Long resurfaceMillis = resurfaceSeconds == null ? null : Long.valueOf(resurfaceSeconds.longValue() * 1000);
        DeviceStorageImpl storageImpl = (DeviceStorageImpl) this.deviceStorage;
        Long consentTimestamp = storageImpl.consentTimestamp();
        String userActionRequired = storageImpl.keyValueStorage.getString("user_action_required", null);
        // settingsVersionChanged needs both a stored consent timestamp and a
        // "user_action_required" string that Boolean.parseBoolean reads as true. A missing key
        // counts as false.
        boolean actionRequired = userActionRequired != null && Boolean.parseBoolean(userActionRequired);
        boolean settingsVersionChanged;
        if (consentTimestamp == null || !actionRequired) {
            settingsVersionChanged = false;
        } else {
            settingsVersionChanged = true;
        }
        boolean manualResurface = false;
        // Manual resurface triggers when the current time is past the resurface point and the last
        // consent is before it. With no stored consent 0 is used, so a resurface point of 100000
        // ms counts as triggered once that time has passed.
        if (resurfaceMillis != null) {
            Long storedTimestamp = storageImpl.consentTimestamp();
            long lastConsent = storedTimestamp == null ? 0L : storedTimestamp.longValue();
            boolean resurfaceTimePassed = new TimeStamp().millis() > resurfaceMillis.longValue();
            boolean consentedBefore = lastConsent < resurfaceMillis.longValue();
            if (resurfaceTimePassed && consentedBefore) {
                manualResurface = true;
            }
        }
        int ordinal = consentVariant.ordinal();
        ShowCmpDeps showCmpDeps = this.showCmpDeps;
        CmpVisibility cmpVisibility = CmpVisibility.FIRST_LAYER;
        DeviceStorage showCmpStorage = (DeviceStorage) showCmpDeps.storage;
        // This branch logs with a GDPR tag. Manual resurface shows the UI even for users outside
        // the EU; without it, the euOnly flag hides the UI for those users before any consent
        // check.
        if (ordinal == 0) {
            boolean inEu = ((UsercentricsLocation) lazyLocation.getValue()).b();
            ResurfaceInfo resurfaceInfo = controllerSettings.resurface;
            boolean euOnly = resurfaceInfo != null ? resurfaceInfo.euOnly : false;
            Integer reshowInterval;
            int reshowValue;
            if (resurfaceInfo != null && (reshowInterval = resurfaceInfo.reshowInterval) != null) {
                reshowValue = reshowInterval;
            } else {
                reshowValue = 0;
            }
            boolean noConsentYet = ((DeviceStorageImpl) showCmpStorage).consentTimestamp() == null;
            Logger2 gdprLogger = (Logger2) showCmpDeps.logger;
            if (manualResurface) {
                gdprLogger.logError("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null);
            } else {
                if (euOnly && !inEu) {
                    return hidden;
                }
                if (noConsentYet) {
                    gdprLogger.logError("SHOW_CMP cause: [GDPR] This user has not yet provided consent", null);
                } else {
                    Long lastConsent = ((DeviceStorageImpl) showCmpStorage).consentTimestamp();
                    // A reshowInterval of 0 or null disables reshowing. Otherwise the last consent
                    // time is advanced by reshowValue through add(2, ...), and the UI shows once
                    // the current time is strictly later.
                    if (reshowValue != 0 && lastConsent != null) {
                        TimeStamp reshowAt = new TimeStamp(lastConsent.longValue()).add(2, reshowValue);
                        if (Equality.compare(new TimeStamp().millis(), reshowAt.millis()) > 0) {
                            gdprLogger.logError("SHOW_CMP cause: [GDPR] The 'Reshow GDPR CMP' option is enabled and the configured time has passed", null);
                            return cmpVisibility;
                        }
                    }
                    // After the reshow check, only a settings version change still shows the UI; a
                    // user who has consented and has no change gets NONE.
                    if (!settingsVersionChanged) {
                        return hidden;
                    }
                    gdprLogger.logError("SHOW_CMP cause: Settings version has changed", null);
                }
            }
        } else if (ordinal != 1) {
            // Ordinal 1 is handled in the final else. Ordinal 2 runs the TCF checks, and other
            // ordinals throw.
            if (ordinal != 2) {
                throw new ArgumentCheckException(18);
            }
            TcfApi tcfApi = this.tcf;
            TcfManager tcfManager = (TcfManager) tcfApi;
            TCF2Settings tcfSettings = tcfManager.tcf2Settings();
            Equality.checkNotNull(tcfSettings);
            boolean vendorsChanged = false;
            // When X is set, a vendor counts as changed if it has no entry under its d key in
            // storedVendors, or if any of the stored a_2, b or c collections lacks an item of the
            // freshly mapped vendor. For example, a stored a_2 of [1, 2] against a current [1, 3]
            // marks a change. The loop stops at the first change.
            if (tcfSettings.X) {
                ArrayList vendors = tcfManager.vendors();
                for (TCFVendor vendor : (ArrayList<TCFVendor>) vendors) {
                    StorageVendor storedVendor = (StorageVendor) tcfManager.storedVendors.get(vendor.d);
                    if (storedVendor != null) {
                        StorageVendor currentVendor = StorageVendorMapper.toStorageVendor(vendor);
                        if (storedVendor.a_2.containsAll((Collection) currentVendor.a_2)
                                && storedVendor.b.containsAll((Collection) currentVendor.b)
                                && storedVendor.c.containsAll((Collection) currentVendor.c)) {
                            continue;
                        }
                    }
                    vendorsChanged = true;
                    break;
                }
            }
            TCF2Settings vendorCheckSettings = tcfManager.tcf2Settings();
            Equality.checkNotNull(vendorCheckSettings);
            boolean newVendorAdded = false;
            // When Y is set, a change means some current vendor id is missing from the
            // storedVendors keys. Stored ids that no longer appear in the current vendors do not
            // count.
            if (vendorCheckSettings.Y) {
                ArrayList vendors = tcfManager.vendors();
                ArrayList vendorIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(vendors, 10));
                for (TCFVendor vendor : (ArrayList<TCFVendor>) vendors) {
                    vendorIds.add(Integer.valueOf(vendor.d));
                }
                for (Object vendorId : vendorIds) {
                    if (!tcfManager.storedVendors.keySet().contains(Integer.valueOf(((Number) vendorId).intValue()))) {
                        newVendorAdded = true;
                        break;
                    }
                }
            }
            boolean noConsentYet = ((DeviceStorageImpl) showCmpStorage).consentTimestamp() == null;
            TCF2Settings timestampSettings = tcfManager.tcf2Settings();
            Equality.checkNotNull(timestampSettings);
            if (timestampSettings.W) {
                ((DeviceStorageImpl) tcfManager.storage).consentTimestamp();
            }
            TCF2Settings resurfaceSettings = tcfManager.tcf2Settings();
            Equality.checkNotNull(resurfaceSettings);
            tcfApi.getClass();
            TcfManager atpManager = (TcfManager) tcfApi;
            Equality.checkNotNull(atpManager.vendorList);
            TCF2Settings atpSettings = atpManager.tcf2Settings();
            boolean atpChanged;
            // The ATP comparison is skipped when h0 equals FALSE. Otherwise the sorted g0 provider
            // list, or an empty list, is compared with the sorted integers parsed from the stored
            // additional consent string.
            if (Equality.areEqual(atpSettings != null ? Boolean.valueOf(atpSettings.h0) : null, Boolean.FALSE)) {
                atpChanged = false;
            } else {
                TCF2Settings providerSettings = atpManager.tcf2Settings();
                List providerIds;
                List expectedProviders;
                if (providerSettings != null && (providerIds = providerSettings.g0) != null) {
                    expectedProviders = CollectionUtils.sorted((Iterable) providerIds);
                } else {
                    expectedProviders = Headers.EMPTY_LIST;
                }
                AdditionalConsentModeService consentModeService = atpManager.additionalConsentModeService;
                consentModeService.getClass();
                String consentString = consentModeService.consentString;
                // the additional consent string lists provider ids between these separators
                Iterable parts = (Iterable) TextUtilsKt.split(consentString == null ? "" : consentString,
                        new String[]{"2~", "dv.", ".", "~"}, 0, 6);
                ArrayList storedProviders = new ArrayList<>();
                // Parts that do not parse as integers are dropped, so separators and empty pieces
                // add nothing. For example, a g0 of [7, 3] and stored ids 3 and 7 both sort to [3,
                // 7] and count as unchanged. A null consent string yields no ids, so any non-empty
                // g0 counts as changed.
                for (Object part : parts) {
                    Integer providerId = NumberParser.toIntOrNull((String) part);
                    if (providerId != null) {
                        storedProviders.add(providerId);
                    }
                }
                atpChanged = !expectedProviders.equals(CollectionUtils.sorted(storedProviders));
            }
            ResurfaceDeps resurfaceDeps = this.resurfaceDeps;
            Logger2 tcfLogger = (Logger2) resurfaceDeps.logger;
            // TCF causes are checked in a fixed priority: manual resurface, settings version
            // change, no consent, changed vendors, then new vendors. Each of these logs and falls
            // through to FIRST_LAYER.
            if (manualResurface) {
                tcfLogger.logError("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null);
            } else if (settingsVersionChanged) {
                tcfLogger.logError("SHOW_CMP cause: Settings version has changed", null);
            } else if (noConsentYet) {
                tcfLogger.logError("SHOW_CMP cause: [TCF] This user has not yet provided consent (not even on GDPR services)",
                        null);
            } else if (vendorsChanged) {
                tcfLogger.logError("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis",
                        null);
            } else if (newVendorAdded) {
                tcfLogger.logError("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and a new vendor was added from the GVL",
                        null);
            } else {
                // When W is set and a consent time is stored in the resurface storage, the elapsed
                // milliseconds are converted to whole days. An elapsed time of 400 days reaches
                // 390 and shows the UI, while 389 does not. After that, only an ATP change still
                // shows it.
                Long lastConsent = ((DeviceStorageImpl) resurfaceDeps.storage).consentTimestamp();
                if (resurfaceSettings.W && lastConsent != null) {
                    TimeStamp consentTime = new TimeStamp(lastConsent.longValue());
                    long elapsed = new TimeStamp().millis() - consentTime.millis();
                    if ((int) TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS) >= 390) {
                        tcfLogger.logError("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled configured time has passed",
                                null);
                        return cmpVisibility;
                    }
                }
                if (!atpChanged) {
                    return hidden;
                }
                tcfLogger.logError("SHOW_CMP cause: [TCF] The 'Resurface ATP list' option is enabled and Ad Technology Providers changed",
                        null);
            }
        } else {
            // This last branch handles ordinal 1 with the service holder's CCPA delegate and
            // storage; a null ccpaTimestamp marks a first visit.
            ServiceHolder ccpaDeps = this.serviceHolder;
            CCPAData ccpaData = ((CcpaDelegate) ccpaDeps.delegate).fetchData();
            Long ccpaTimestamp = ((DeviceStorageImpl) ccpaDeps.storage).ccpaTimestamp();
            boolean firstVisit = ccpaTimestamp == null;
            CCPASettings ccpaSettings = controllerSettings.ccpa;
            boolean showOnFirstVisit = ccpaSettings != null ? ccpaSettings.j : false;
            Logger2 ccpaLogger = (Logger2) ccpaDeps.logger;
            if (manualResurface) {
                ccpaLogger.logError("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null);
            } else if (settingsVersionChanged) {
                ccpaLogger.logError("SHOW_CMP cause: Settings version has changed", null);
            } else {
                // Without manual resurface or a version change, a c value equal to FALSE in the
                // fetched data hides the UI before the first-visit and reshow checks run.
                if (Equality.areEqual(ccpaData.c, Boolean.FALSE)) {
                    return hidden;
                }
                String frameworkName = controllerSettings.frameworkName;
                // A first visit shows the UI only when the j flag is set; otherwise the k reshow
                // days apply.
                if (firstVisit && showOnFirstVisit) {
                    ccpaLogger.logError(JsonListParser.replaceFramework("SHOW_CMP cause: [##us_framework##] The 'Show CMP on first time visit' option is enabled and it is the first initialization",
                            frameworkName), null);
                } else {
                    Integer reshowAfter;
                    if (ccpaSettings != null) {
                        reshowAfter = ccpaSettings.k;
                    } else {
                        reshowAfter = null;
                    }
                    // Reshow needs both a k value and a stored CCPA timestamp. The day counts are
                    // subtracted, and the UI shows only when the difference exceeds k. For
                    // example, k of 30 with days 100 and 131 gives 31 and shows, while day 130
                    // gives 30 and stays hidden.
                    if (reshowAfter == null || ccpaTimestamp == null) {
                        return hidden;
                    }
                    TimeStamp lastShown = new TimeStamp(ccpaTimestamp.longValue());
                    if (((Number) new TimeStamp().days.getValue()).intValue() - ((Number) lastShown.days.getValue()).intValue()
                            <= reshowAfter.intValue()) {
                        return hidden;
                    }
                    ccpaLogger.logError(JsonListParser.replaceFramework("SHOW_CMP cause: [##us_framework##] The 'Reshow ##us_framework## CMP' configured time has passed",
                            frameworkName), null);
                }
            }
        }
        // Reached only after the chosen branch has logged a cause for showing the UI.
        return cmpVisibility;
    }
}
