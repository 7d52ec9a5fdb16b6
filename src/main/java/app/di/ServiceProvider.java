/*
 * Builds the two container services that need an Android context. Kind 0 builds the consent store,
 * backed by a mediation registry whose mediators are keyed by fixed id strings. Any other kind
 * builds the advertising service from the vendor-list parser, CMP settings and options.
 * Dependencies are resolved through the container's lazies when invoke runs, so the services are
 * built only on first use.
 */
package app.di;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import app.util2.ComponentWrapper;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.logging.Logger2;
import mediation.Mediator;
import mediators.AppContextMediator;
import mediators.BasicMediator;
import mediators.ContextBoundMediator;
import mediators.ContextMediator;
import mediators.FirebaseAdvertisingMediator;
import mediators.MediatorCallback;
import mediators.SimpleMediator;
import mediators.StandardMediator;
import registry.MediationRegistry;
import reporting.MediationReporter;
import services.AdvertisingService;
import settings.CmpSettings;
import app.consent.store.ConsentStore;
import vendors.VendorListParser;

public final class ServiceProvider extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke: the container uses 0 for consentManager and 1 for
     * advertisingService.
     */
    public final int kind;
    public final ServiceContainer container;
    public final Context ctx;

    public ServiceProvider(ServiceContainer container, Context ctx, int kind) {
        super(0);
        this.kind = kind;
        this.container = container;
        this.ctx = ctx;
    }

    @Override
    public final Object invoke() {
        Context context = this.ctx;
        ServiceContainer c = this.container;
        switch (this.kind) {
            case 0: {
                Logger2 logger2 = c.getLogger();
                // The standard and Firebase mediators are created once and placed both in the
                // keyed map and in the list below, so the registry sees the same instances through
                // both.
                StandardMediator standardMediator = new StandardMediator(logger2);
                FirebaseAdvertisingMediator firebaseMediator = new FirebaseAdvertisingMediator("Firebase Advertising", logger2);
                ContextMediator contextMediator = new ContextMediator(logger2, context);
                Pair pair = new Pair("hpb62D82I", contextMediator);
                ContextBoundMediator contextBoundMediator = new ContextBoundMediator(logger2, context);
                Pair pair2 = new Pair("fHczTMzX8", contextBoundMediator);
                SimpleMediator simpleMediator = new SimpleMediator(logger2);
                Pair pair3 = new Pair("9dchbL797", simpleMediator);
                Pair pair4 = new Pair("diWdt4yLB", standardMediator);
                Pair pair5 = new Pair("GqhZxB-iiydzEk", firebaseMediator);
                BasicMediator basicMediator = new BasicMediator(logger2);
                Pair pair6 = new Pair("cE0B0wy4Z", basicMediator);
                AppContextMediator appContextMediator = new AppContextMediator(logger2, context);
                // Seven id-to-mediator entries, with ids used as given. They must stay distinct,
                // because mapOf keeps only the last value for a repeated key.
                Map map = MapsKt.mapOf(pair, pair2, pair3, pair4, pair5, pair6, new Pair("IEbRp3saT", appContextMediator));
                List list = CollectionsKt.listOf(new Mediator[]{standardMediator, firebaseMediator});
                // The reporter and its callback share the mediators' logger.
                MediationReporter reporter = new MediationReporter(logger2, new MediatorCallback(logger2));
                MediationRegistry registry = new MediationRegistry(map, list, reporter, 3);
                // The logger is read again through the container, and the lazy returns the same
                // instance as above.
                Logger2 logger = c.getLogger();
                return new ConsentStore(registry, logger);
            }
            default: {
                // vendorListParser comes from DefaultProviders and cmpSettings from
                // ContainerProvider kind 24; both are shared lazies, so repeated builds reuse
                // them.
                VendorListParser vendorListParser = (VendorListParser) c.vendorListParser.getValue();
                ComponentWrapper wrapper = new ComponentWrapper(vendorListParser);
                CmpSettings cmpSettings = (CmpSettings) c.cmpSettings.getValue();
                UsercentricsOptions options = c.options;
                return new AdvertisingService(context, wrapper, cmpSettings, options);
            }
        }
    }
}
