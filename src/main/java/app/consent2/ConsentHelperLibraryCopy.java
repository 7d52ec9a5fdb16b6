/*
 * Shows the consent banner for an already initialised consent SDK. It builds a result callback and
 * a task around it, reads the SDK's current settings and components, and builds a banner
 * controller from them. It then hands the controller's host a nested task chain that leads back to
 * the callback, and finally tracks the shown event. Every throwable, checked or not, leaves
 * through sneakyThrow unchanged.
 */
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
 * The consent SDK's first-layer banner as the merged ConsentHelper inlined it (settings service,
 * banner controller and host, UI task, shown-event tracking), moved here unchanged: the SDK is not
 * served and its internals are not public; ConsentHelper.showConsentUi opens the banner through
 * the SDK's stand-in instead. Out of the build.
 */
public abstract class ConsentHelperLibraryCopy {
    public static void showConsentUi(Context context) {
        try {
            // The context is checked before any SDK object is built or read.
            Equality.checkParameter(context, "context");
            // The result callback sends the consent outcome back into applyConsents through case 0
            // of DispatchLambda with the same context.
            ServiceHolder callback = new ServiceHolder(context, 20);
            callback.onResult = new DispatchLambda(0, context);
            // This one SDK object is both the target of resultTask and, cast to ConsentSdkImpl,
            // the manager below; any other implementation makes that cast throw
            // ClassCastException.
            ConsentSdk sdk = com.criteo.publisher.model.l.t();
            CallbackTask resultTask = new CallbackTask(callback, 10, sdk);
            ConsentSdkImpl manager = (ConsentSdkImpl) sdk;
            // The result of the thread comparison is not used.
            if (Looper.getMainLooper() != null) {
                Looper mainLooper = Looper.getMainLooper();
                Equality.areEqual(mainLooper != null ? mainLooper.getThread() : null, Thread.currentThread());
            }
            // settingsService, translations, logFacade, eventTracker and dispatchers are holders
            // read through getValue and cast, while regionInfo, launcher and storage come from
            // component methods.
            ConsentComponents components = manager.components;
            ConsentSettings settings = ((SettingsServiceImpl) components.settingsService.getValue()).currentSettings;
            // Settings exist only once the consent SDK has finished initialising, so calling this
            // earlier throws NotReadyException.
            if (settings == null) {
                // Thrown before the controller or host is touched, so an early call shows nothing
                // and tracks nothing; only the callback and resultTask have been built by then.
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
            // The controller takes the manager, the settings checked above and each gathered
            // component, in the order its constructor declares.
            ConsentBannerController controller = new ConsentBannerController(manager, settings, controllerId, storage, regionInfo,
                    translations, logFacade, eventTracker, uiStyle, dispatchers, launcher);
            // The tasks nest: uiTask holds resultTask, which holds the callback, and showTask
            // holds uiTask together with the controller, so the host is given the outermost task.
            UiTask uiTask = new UiTask(manager, null, resultTask, 15);
            CallbackTask showTask = new CallbackTask(uiTask, 14, controller);
            ((BannerHost) controller.host).show(showTask);
            // The shown event is tracked after the banner has been asked to show.
            manager.track(ConsentEvent.CMP_SHOWN);
        } catch (Throwable thrown) {
            // Nothing is wrapped: NotReadyException, cast failures and checked exceptions all
            // reach the caller as thrown, though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing at run time and the given throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
