/*
 * Coroutine body that passes service consents, and optionally TCF decisions, to mediation targets
 * and reports what happened. It first maps each template id to its consent. When TCF decisions
 * exist it then builds granular signals per registry provider. Next it sends each template's
 * consent either to a PartnerSignals hook or to the registry entry for that template. Finally it
 * logs one debug line per result and returns every result as a MediationResultPayload, with
 * granular results ahead of template results. create copies the bundle, consent list and TCF
 * payload into each new instance, and invoke runs that instance at once with Unit.
 */
package consent2;

import com.usercentrics.sdk.UsercentricsServiceConsent;
import com.usercentrics.sdk.mediation.data.ConsentApplied;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import runtime.Equality;
import app.consent.store.ConsentStore;
import scope.CoroutineScope;
import app.di.ServiceContainer;
import app.holder.TaggedHolder;
import mediation.MediationRegistry;
import partners.MediationEntry;
import signals.PartnerSignals;
import defaults.ConsentDefaults;
import consent.AdjustMediationResult;
import consent.ConsentApplyResult;
import consent.MediationGranularConsent;
import consent.TCFConsentPayload;
import consent.TCFConsentValue;
import coroutineimpl.SuspendBlock;
import coroutines.SuspendCallback;
import function.BinaryFunction;
import lang.ResultUtilsKt;
import lang.Unit;
import collections.CollectionSizes;
import collections.ListUtils;
import collections.MapSizes;

public final class MediationPayloadCollector extends SuspendBlock implements BinaryFunction {

    public final SettingsBundle consentService;
    public final ArrayList consents;
    public final TCFConsentPayload tcfDecisions;

    public MediationPayloadCollector(SettingsBundle settingsBundle, ArrayList arrayList, TCFConsentPayload tCFConsentPayload, SuspendCallback continuation) {
        super(2, continuation);
        this.consentService = settingsBundle;
        this.consents = arrayList;
        this.tcfDecisions = tCFConsentPayload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored. The fresh instance is bound to the caller's continuation,
        // and whatever invokeSuspend returns goes straight back.
        MediationPayloadCollector scope = (MediationPayloadCollector) create((CoroutineScope) obj, (SuspendCallback) obj2);
        Unit unit = Unit.INSTANCE;
        return scope.invokeSuspend(unit);
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        SettingsBundle settingsBundle = consentService;
        ArrayList arrayList = consents;
        TCFConsentPayload payload = tcfDecisions;
        return new MediationPayloadCollector(settingsBundle, arrayList, payload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any work is done.
        ResultUtilsKt.throwOnFailure(obj);
        SettingsBundle service = consentService;
        boolean isTcfEnabled = service.isTcfEnabled();
        ServiceContainer serviceContainer = service.container;
        Boolean defaultConsent;
        // defaultConsent is set only when TCF is enabled, and then it is the configured default or
        // false when that is unset. Without TCF it stays null, which disables the override below
        // and makes resolveConsent receive false for its second argument.
        if (isTcfEnabled) {
            Boolean configured = ((ConsentDefaults) serviceContainer.consentMapper.getValue()).getConfig().defaultValue;
            defaultConsent = configured != null ? configured.booleanValue() : false;
        } else {
            defaultConsent = null;
        }
        Iterable consentList = this.consents;
        // The map's initial capacity comes from the consent count, with a floor of 16.
        int i = MapSizes.capacity(CollectionSizes.sizeOrDefault(consentList, 10));
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap decisions = new LinkedHashMap(i);
        Iterator it = consentList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            UsercentricsServiceConsent usercentricsServiceConsent = (UsercentricsServiceConsent) next;
            // Entries are keyed by a_2 with value b. A repeated id keeps its first position but
            // takes the last value, as LinkedHashMap replaces values in place.
            decisions.put(usercentricsServiceConsent.a_2, usercentricsServiceConsent.b);
        }

        ConsentStore consentStore = (ConsentStore) serviceContainer.consentManager.getValue();
        consentStore.getClass();

        MediationRegistry mediationRegistry = consentStore.storage;
        ArrayList results = new ArrayList();
        Set set = decisions.keySet();
        TaggedHolder secondary = (TaggedHolder) mediationRegistry.secondary;
        Equality.checkParameter(set, "consentedTemplateIds");
        String adjustTemplateId = (String) secondary.third;
        // contains is true only when adjustTemplateId, read from the registry's secondary holder,
        // is one of the consent template ids. It gates both the applyGranular signal and the
        // partner-specific branch further down.
        boolean contains = set.contains(adjustTemplateId);
        PartnerSignals partnerSignals = (PartnerSignals) secondary.first;
        TCFConsentPayload tcfDecisions = this.tcfDecisions;
        // Without TCF decisions no granular results are produced at all.
        if (tcfDecisions != null) {
            Collection granularResults = new ArrayList();
            // seenConsents ensures the applyGranular signal is recorded once per consent id, even
            // when several providers share that id.
            Set seenConsents = new LinkedHashSet();

            for (Object providerElement : (List) mediationRegistry.primary) {
                MediationEntry provider = (MediationEntry) providerElement;

                Integer consentId = provider.getConsentId();
                // Providers with no consent id, or whose id has no vendor value in the TCF
                // payload, produce no granular result.
                if (consentId != null) {
                    TCFConsentValue value = (TCFConsentValue) tcfDecisions.vendors.get(consentId);
                    MediationGranularConsent granular = null;
                    if (value != null) {
                        // How the listed ids combine, whether all or any, is decided by
                        // hasConsent. eea is copied from the payload unchanged.
                        boolean analyticsStorage = tcfDecisions.hasConsent(value, 9, 10);
                        boolean adStorage = tcfDecisions.hasConsent(value, 1);
                        boolean adUserData = tcfDecisions.hasConsent(value, 1, 7);
                        boolean adPersonalization = tcfDecisions.hasConsent(value, 3, 4);
                        boolean eea = tcfDecisions.eea;
                        granular = new MediationGranularConsent(eea, analyticsStorage, adStorage, adUserData, adPersonalization);
                    }
                    if (granular != null) {
                        boolean isMediatedTCF = provider.checkGranular(granular);
                        String consentName = provider.getName() + " (Granular Signal)";
                        // Granular results carry no template id and no consent value.
                        granularResults.add(new ConsentApplyResult(consentName, isMediatedTCF, null, null, granular, 12));

                        if (contains && !seenConsents.contains(consentId)) {
                            // The granular signal is applied only if the consent id is in the
                            // secondary holder's second list. Otherwise a result with false is
                            // still recorded and later logged as unable to pass.
                            boolean adjustApplied = !((List) secondary.second).contains(consentId) ? false : partnerSignals.applyGranular(granular);
                            String consentNameAd = provider.getName() + " (Adjust Signal)";
                            granularResults.add(new ConsentApplyResult(consentNameAd, adjustApplied, null, null, granular, 12));
                            seenConsents.add(consentId);
                        }
                    }
                }
            }
            results.addAll(granularResults);
        }

        ArrayList mediatedResults = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) decisions.entrySet()) {
            String templateId = (String) entry.getKey();
            boolean result = (Boolean) entry.getValue();
            // With a default in force, a true consent stays true and a false one becomes the
            // negated default. Example: default false turns false into true, while default true
            // leaves false as false.
            if (defaultConsent != null) {
                if (result) {
                    result = true;
                } else {
                    result = !defaultConsent;
                }
            }

            // When contains holds, ids in the fixed list below go to PartnerSignals and skip the
            // registry lookup through continue. Ids outside the list fall through to the registry
            // even then.
            if (contains) {
                Equality.checkParameter(templateId, "templateId");
                if (ListUtils.asList(new String[]{"Jy6PlrM3", "weoN4Lb_MjWLuu", "ocv9HNX_g", "S1_9Vsuj-Q", "t-TPeXsRi", "QcD9GVNXZ", "tMLzMavbHZoxW0", "6-qobRfu", "Skj79NodobQ", "HJSPc4ids-Q", "gUbemZYaQwqxss"}).contains(templateId)) {
                    AdjustMediationResult mediatedResult;
                    // adjustTemplateId is tested first, so it wins over any named case it happens
                    // to equal. A listed id that matches neither it nor a named case yields an
                    // UNKNOWN result with false. The first listed id has no named case, so it
                    // lands there unless it is adjustTemplateId.
                    if (templateId.equals(adjustTemplateId)) {
                        boolean applied = partnerSignals.applyAdjust(result);
                        mediatedResult = new AdjustMediationResult("Adjust", applied);
                    } else if (templateId.equals("weoN4Lb_MjWLuu")) {
                        boolean applied = partnerSignals.applyPartner("apple_ads", result);
                        mediatedResult = new AdjustMediationResult("AppleAds", applied);
                    } else if (templateId.equals("ocv9HNX_g")) {
                        boolean applied = partnerSignals.applyPartner("facebook", result);
                        mediatedResult = new AdjustMediationResult("Facebook", applied);
                    } else if (templateId.equals("S1_9Vsuj-Q")) {
                        boolean applied = partnerSignals.applyPartner("adwords", result);
                        mediatedResult = new AdjustMediationResult("GoogleAds", applied);
                    } else if (templateId.equals("t-TPeXsRi")) {
                        boolean applied = partnerSignals.applyPartner("google_marketing_platform", result);
                        mediatedResult = new AdjustMediationResult("GoogleMarketingPlatform", applied);
                    } else if (templateId.equals("QcD9GVNXZ")) {
                        boolean applied = partnerSignals.applyPartner("snapchat", result);
                        mediatedResult = new AdjustMediationResult("Snapchat", applied);
                    } else if (templateId.equals("tMLzMavbHZoxW0")) {
                        boolean applied = partnerSignals.applyPartner("tencent", result);
                        mediatedResult = new AdjustMediationResult("Tencent", applied);
                    } else if (templateId.equals("6-qobRfu")) {
                        boolean applied = partnerSignals.applyPartner("tiktok_san", result);
                        mediatedResult = new AdjustMediationResult("TikTokSan", applied);
                    } else if (templateId.equals("Skj79NodobQ")) {
                        boolean applied = partnerSignals.applyPartner("twitter", result);
                        mediatedResult = new AdjustMediationResult("Twitter", applied);
                    } else if (templateId.equals("HJSPc4ids-Q")) {
                        boolean applied = partnerSignals.applyPartner("yahoo_gemini", result);
                        mediatedResult = new AdjustMediationResult("YahooGemini", applied);
                    } else if (templateId.equals("gUbemZYaQwqxss")) {
                        boolean applied = partnerSignals.applyPartner("yahoo_japan_search", result);
                        mediatedResult = new AdjustMediationResult("YahooJapanSearch", applied);
                    } else {
                        mediatedResult = new AdjustMediationResult("UNKNOWN", false);
                    }
                    Boolean consentValue = result;
                    String partnerName = mediatedResult.name;
                    boolean partnerApplied = mediatedResult.applied;
                    // Partner results record the possibly overridden consent together with the
                    // template id.
                    mediatedResults.add(new ConsentApplyResult(partnerName, partnerApplied, templateId, consentValue, null, 16));
                    continue;
                }
            }

            // Templates with no registry entry produce no result, so they are neither logged nor
            // reported.
            MediationEntry mediationEntry = (MediationEntry) ((Map) mediationRegistry.delegate).get(templateId);
            if (mediationEntry == null) {
                continue;
            }
            // The second argument is true exactly when a TCF default is in force.
            boolean checkStandard = mediationEntry.resolveConsent(result, defaultConsent != null);
            String name = mediationEntry.getName();
            Boolean consentValue = result;
            mediatedResults.add(new ConsentApplyResult(name, checkStandard, templateId, consentValue, null, 16));
        }
        // Granular results stay ahead of template results in both the log and the returned
        // payload.
        results.addAll(mediatedResults);
        Iterator it2 = results.iterator();
        while (it2.hasNext()) {
            ConsentApplyResult next = (ConsentApplyResult) it2.next();
            int isGranular = next.granularConsent != null ? 1 : 0;
            String message = "";
            // There are three log forms: failure (with " Granular" inserted for granular results),
            // granular success showing the granular object, and plain success with the consent
            // upper-cased, for example "Consent is TRUE".
            if (!next.mediated) {
                StringBuilder sb = new StringBuilder("[Mediation] ");
                sb.append(next.name);
                sb.append(" - Unable to pass");
                if (isGranular != 0) {
                    message = " Granular";
                }
                sb.append(message);
                sb.append(" consent. Please, report this issue to Usercentrics. https://usercentricssupport.zendesk.com/hc/en-us/requests/new");
                message = sb.toString();
            } else if (isGranular != 0) {
                StringBuilder sb2 = new StringBuilder("[Mediation] Applied Granular Consent to ");
                sb2.append(next.name);
                sb2.append(" - ");
                sb2.append(next.granularConsent);
                message = sb2.toString();
            } else {
                StringBuilder sb3 = new StringBuilder("[Mediation] Applied ");
                sb3.append(next.name);
                sb3.append(" - Consent is ");
                String consentText = String.valueOf(next.consent);
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                String upperCase = consentText.toUpperCase(Locale.ROOT);
                Equality.checkValue(upperCase, "toUpperCase(...)");
                sb3.append(upperCase);
                message = sb3.toString();
            }
            consentStore.logger.debug(message, null);
        }
        Iterable resultIterable = results;
        Collection appliedConsents = new ArrayList(CollectionSizes.sizeOrDefault(resultIterable, 10));
        for (Object resultElement : resultIterable) {
            ConsentApplyResult consent = (ConsentApplyResult) resultElement;
            String name = consent.name;
            String id = consent.templateId;
            // A null template id becomes an empty string and a null consent becomes false. Every
            // granular result therefore reports id "" and consent false, with only its mediated
            // flag meaningful.
            if (id == null) {
                id = "";
            }
            Boolean bool = consent.consent;
            boolean isConsent = bool != null ? bool.booleanValue() : false;
            boolean isMediated = consent.mediated;
            appliedConsents.add(new ConsentApplied(name, id, isConsent, isMediated));
        }
        return new MediationResultPayload((List) appliedConsents);
    }
}
