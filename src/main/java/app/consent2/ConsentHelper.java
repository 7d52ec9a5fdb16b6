package app.consent2;

import app.coroutines.AsyncLauncher;

import appcore.ComponentApp;

import runtime.Equality;

import crash.CrashReporting;

import tracking.TrackingSettings;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import styles.UiStyle;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import support.CallbackTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import consentsdk.ConsentSdk;
import consentsdk.ConsentSdkImpl;
import consentsdk.ConsentEvent;

import app.analytics2.ServiceHolder;

import components.ConsentComponents;

import adsconfig.AdsState;

import utils.AdUnitIds;
import utils.ListUtils;
import utils.CollectionSizes;

import app.search.state.IntEnums;

import app.analytics.AnalyticsHolder;

import consentmode.ConsentStatus;
import consentmode.ConsentType;

import settingsmodel.ConsentSettings;

import settings.SettingsServiceImpl;

import errors.NotReadyException;

import region.RegionInfo;

import translations.TranslationStore;

import logs.LogFacade;

import events.EventTracker;

import dispatch.DispatcherProvider;

import storage.AppStorage;

import banner.ConsentBannerController;

import bannerhost.BannerHost;

import uitasks.UiTask;

/**
 * Opens the consent banner and applies the user's choices to ads, analytics and crash reporting.
 */
public abstract class ConsentHelper {

    public static void showConsentUi(Context context) {
        try {
            Equality.checkParameter(context, "context");
            // The result callback sends the consent outcome back into applyConsents through case 0
            // of DispatchLambda with the same context.
            ServiceHolder callback = new ServiceHolder(context, 20);
            callback.onResult = new DispatchLambda(0, context);
            ConsentSdk sdk = com.criteo.publisher.model.l.t();
            CallbackTask resultTask = new CallbackTask(callback, 10, sdk);
            ConsentSdkImpl manager = (ConsentSdkImpl) sdk;
            // The result of the thread comparison is not used.
            if (Looper.getMainLooper() != null) {
                Looper mainLooper = Looper.getMainLooper();
                Equality.areEqual(mainLooper != null ? mainLooper.getThread() : null, Thread.currentThread());
            }
            ConsentComponents components = manager.components;
            ConsentSettings settings = ((SettingsServiceImpl) components.settingsService.getValue()).currentSettings;
            // Settings exist only once the consent SDK has finished initialising, so calling this
            // earlier throws NotReadyException.
            if (settings == null) {
                throw new NotReadyException("Usercentrics is still initializing. Please, check if you are trying to show the UI before the `isReady` was invoked.",
                        null);
            }
            String controllerId = manager.controllerId();
            RegionInfo regionInfo = components.regionInfo();
            TranslationStore translations = (TranslationStore) components.translations.getValue();
            LogFacade logFacade = (LogFacade) components.logFacade.getValue();
            EventTracker eventTracker = (EventTracker) components.eventTracker.getValue();
            UiStyle uiStyle = manager.uiStyle();
            DispatcherProvider dispatchers = (DispatcherProvider) components.dispatchers.getValue();
            AsyncLauncher launcher = components.launcher();
            AppStorage storage = components.storage();
            ConsentBannerController controller = new ConsentBannerController(manager, settings, controllerId, storage, regionInfo,
                    translations, logFacade, eventTracker, uiStyle, dispatchers, launcher);
            UiTask uiTask = new UiTask(manager, null, resultTask, 15);
            CallbackTask showTask = new CallbackTask(uiTask, 14, controller);
            ((BannerHost) controller.host).show(showTask);
            // The shown event is tracked after the banner has been asked to show.
            manager.track(ConsentEvent.CMP_SHOWN);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void applyConsents(Context context, List consents) {
        Equality.checkParameter(context, "context");
        // This is set before any consent is examined, even when the list is null. As a result, the
        // ads branches below also treat a refusal as handled.
        AdsState.consentHandled = Boolean.TRUE;
        if (consents != null) {
            for (UsercentricsServiceConsent consent : (List<UsercentricsServiceConsent>) consents) {
                // Finds the known service whose template id matches this consent.
                int[] services = IntEnums.values(7);
                int length = services.length;
                int i = 0;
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
                                // The known services are only 1 through 7, so any other value
                                // throws at this point.
                                throw null;
                        }
                        if (!templateId.equals(consent.a_2)) {
                            i++;
                            continue;
                        }
                    } else {
                        service = 0;
                    }
                    if (service != 0) {
                        switch (IntEnums.ordinal(service)) {
                            case 0:
                                setConsentStorage(consent.b);
                                break;
                            case 1: {
                                // Crash collection is switched on whatever the consent says, and
                                // the Crashlytics component is required to be present.
                                CrashReporting crashReporting = (CrashReporting) ComponentApp.getInstance().getComponent(CrashReporting.class);
                                if (crashReporting == null) {
                                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                }
                                crashReporting.setCollectionEnabled(true);
                                break;
                            }
                            case 2:
                                setConsentStorage(consent.b);
                                break;
                            case 3:
                                if (consent.b) {
                                    TrackingSettings.setAutoLogEnabled(true);
                                    TrackingSettings.setAutoInitEnabled(true);
                                    TrackingSettings.setIdCollectionEnabled(true);
                                    // The consentGiven flag is set only when consent is granted. A
                                    // refusal turns the three settings off but leaves the flag as
                                    // it was.
                                    TrackingSettings.consentGiven = true;
                                    break;
                                } else {
                                    TrackingSettings.setAutoLogEnabled(false);
                                    TrackingSettings.setAutoInitEnabled(false);
                                    TrackingSettings.setIdCollectionEnabled(false);
                                    break;
                                }
                            case 4:
                                if (consent.b) {
                                    MobileAds.initialize(context);
                                    break;
                                }
                                // Because consentHandled is always TRUE by this point, ads are
                                // initialised whether or not consent was given.
                                if (Equality.areEqual(AdsState.consentHandled, Boolean.TRUE)) {
                                    MobileAds.initialize(context);
                                    break;
                                }
                                break;
                            case 5:
                                break;
                            case 6: {
                                Activity activity = context instanceof Activity ? (Activity) context : null;
                                // Criteo setup needs an Activity, since it uses the application
                                // and ad slot ids. It is skipped when the context is not an
                                // Activity.
                                if (!consent.b && !Equality.areEqual(AdsState.consentHandled, Boolean.TRUE) || activity == null) {
                                    break;
                                }
                                Iterable adUnitIds = ListUtils.listOf(new String[]{AdUnitIds.forSlot(activity, 1), AdUnitIds.forSlot(activity, 11)});
                                // The list capacity comes from the id list's size, falling back to
                                // 10 when that size can't be found.
                                ArrayList<AdUnit> list = new ArrayList<>(CollectionSizes.sizeOrDefault(adUnitIds, 10));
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
                    // After one consent has been handled, the loop moves on to the next consent.
                    break;
                }
            }
        }
    }

    /**
     * All four consent types get the same status, and analytics collection is switched on or off
     * to match it.
     */
    public static void setConsentStorage(boolean granted) {
        ConsentStatus state = granted ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
        FirebaseAnalytics instance = AnalyticsHolder.getAnalytics();
        Map map = new LinkedHashMap();
        map.put(ConsentType.AD_STORAGE, state);
        map.put(ConsentType.ANALYTICS_STORAGE, state);
        map.put(ConsentType.AD_USER_DATA, state);
        map.put(ConsentType.AD_PERSONALIZATION, state);
        instance.c(map);
        AnalyticsHolder.getAnalytics().b(granted);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
