/*
 * Applies the user's consent choices to the app's analytics, crash, social and ad SDKs.
 * showConsentUi opens the consent banner, and its result reaches applyConsents through
 * DispatchLambda. applyConsents first marks AdsState.consentHandled, then for each consent finds
 * the known service whose template id matches and runs that service's setup. setConsentStorage
 * pushes one granted or denied status to the Firebase Analytics consent types and the collection
 * switch, and two of the services use it.
 */
package app.consent2;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.facebook.FacebookSdk;

import android.app.Activity;
import android.content.Context;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adsconfig.AdsState;

import utils.AdUnitIds;
import kotlin.collections.CollectionsKt;

import app.search.state.IntEnums;

import app.analytics.AnalyticsHolder;

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

public abstract class ConsentHelper {

    /**
     * The SDK's banner (a stand-in here) hands the user's choice to case 0 of DispatchLambda,
     * which applies it with this context.
     */
    public static void showConsentUi(Context context) {
        new UsercentricsBanner(context).showFirstLayer(new DispatchLambda(0, context));
    }

    /**
     * consents is a raw List whose elements are cast to UsercentricsServiceConsent, and context
     * must be non-null. Each consent is handled on its own, and a consent whose template id
     * matches no known service is skipped.
     */
    public static void applyConsents(Context context, List consents) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Set before any consent is read, so even a null or empty list counts as handled.
        AdsState.consentHandled = Boolean.TRUE;
        if (consents != null) {
            for (UsercentricsServiceConsent consent : (List<UsercentricsServiceConsent>) consents) {
                // Finds the known service whose template id matches this consent.
                int[] services = IntEnums.values(7);
                int length = services.length;
                int i = 0;
                // The while(true) acts as a search. Each mismatch increments i and continues, a
                // match falls through with service set, and running off the end sets service to 0.
                // The break at the bottom then leaves after one round of actions, so each consent
                // triggers at most one service.
                while (true) {
                    int service;
                    if (i < length) {
                        service = services[i];
                        String templateId;
                        switch (service) {
                            case 1:
                                templateId = "diWdt4yLB";
                                break;
                            case 2:
                                templateId = "cE0B0wy4Z";
                                break;
                            case 3:
                                templateId = "42vRvlulK96R-F";
                                break;
                            case 4:
                                templateId = "ocv9HNX_g";
                                break;
                            case 5:
                                templateId = "S1_9Vsuj-Q";
                                break;
                            case 6:
                                templateId = "S1pcEj_jZX";
                                break;
                            case 7:
                                templateId = "HyeqVsdjWX";
                                break;
                            default:
                                // Any value outside 1 to 7 throws a NullPointerException, since
                                // throwing null does so in Java.
                                throw null;
                        }
                        // equals is called on the literal, so a null a_2 never matches and the
                        // search ends with service 0.
                        if (!templateId.equals(consent.a_2)) {
                            i++;
                            continue;
                        }
                    } else {
                        service = 0;
                    }
                    // Service 0 means no template id matched, so nothing is applied for this
                    // consent.
                    if (service != 0) {
                        // The branch is chosen by IntEnums.ordinal of the service, not by the
                        // service value itself.
                        switch (IntEnums.ordinal(service)) {
                            case 0:
                                setConsentStorage(consent.b);
                                break;
                            case 1: {
                                // Fetches the Crashlytics component from the default FirebaseApp.
                                // A missing component throws rather than being skipped.
                                FirebaseCrashlytics crashReporting = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                                if (crashReporting == null) {
                                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                }
                                crashReporting.setCrashlyticsCollectionEnabled(true);
                                break;
                            }
                            case 2:
                                // This is the same handler as case 0. If both services appear in
                                // one list, whichever comes later decides the Firebase consent
                                // state; for example, granted then denied leaves every type
                                // denied.
                                setConsentStorage(consent.b);
                                break;
                            case 3:
                                if (consent.b) {
                                    FacebookSdk.setAutoLogAppEventsEnabled(true);
                                    FacebookSdk.setAutoInitEnabled(true);
                                    FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                                    // The SDK is fully initialised only when consent is granted. A
                                    // refusal turns the three settings off but leaves the flag as
                                    // it was.
                                    FacebookSdk.fullyInitialize();
                                    break;
                                } else {
                                    FacebookSdk.setAutoLogAppEventsEnabled(false);
                                    FacebookSdk.setAutoInitEnabled(false);
                                    FacebookSdk.setAdvertiserIDCollectionEnabled(false);
                                    break;
                                }
                            case 4:
                                if (consent.b) {
                                    MobileAds.initialize(context);
                                    break;
                                }
                                if (Intrinsics.areEqual(AdsState.consentHandled, Boolean.TRUE)) {
                                    MobileAds.initialize(context);
                                    break;
                                }
                                break;
                            case 5:
                                break;
                            case 6: {
                                Activity activity = context instanceof Activity ? (Activity) context : null;
                                // The && binds before the ||. A non-Activity context always skips
                                // this branch; otherwise it runs on a grant, or on a refusal when
                                // consentHandled is TRUE.
                                if (!consent.b && !Intrinsics.areEqual(AdsState.consentHandled, Boolean.TRUE) || activity == null) {
                                    break;
                                }
                                // Ad unit ids are looked up for slots 1 and 11, and each becomes a
                                // 320 by 320 banner unit. The list is sized from the two-element
                                // collection.
                                Iterable adUnitIds = CollectionsKt.listOf(new String[]{AdUnitIds.forSlot(activity, 1), AdUnitIds.forSlot(activity, 11)});
                                ArrayList<AdUnit> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adUnitIds, 10));
                                for (String adUnitId : (Iterable<String>) adUnitIds) {
                                    list.add(new BannerAdUnit(adUnitId, new AdSize(320, 320)));
                                }
                                try {
                                    new Criteo.Builder(((Activity) context).getApplication(), "CRITEO_PUBLISHER_ID").adUnits(list).debugLogsEnabled(false).init();
                                    break;
                                } catch (CriteoInitException ignored) {
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sends one status for all four Firebase consent types, then turns analytics collection on or
     * off to match. For example, false sends DENIED for ad storage, analytics storage, ad user
     * data and ad personalization, and disables collection.
     */
    public static void setConsentStorage(boolean granted) {
        ConsentStatus state = granted ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
        FirebaseAnalytics instance = AnalyticsHolder.getAnalytics();
        Map map = new LinkedHashMap();
        map.put(ConsentType.AD_STORAGE, state);
        map.put(ConsentType.ANALYTICS_STORAGE, state);
        map.put(ConsentType.AD_USER_DATA, state);
        map.put(ConsentType.AD_PERSONALIZATION, state);
        instance.setConsent(map);
        AnalyticsHolder.getAnalytics().setAnalyticsCollectionEnabled(granted);
    }

}
