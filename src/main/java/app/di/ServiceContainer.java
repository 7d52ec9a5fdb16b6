/*
 * Keeps the SDK options, a controller id and SDK settings, and one Kotlin lazy per service;
 * nothing is built in the constructor. Each lazy wraps a provider whose integer kind selects the
 * service, so every field must pair with the provider kind that builds its type. On the first
 * getter or getValue call the provider runs and pulls its own dependencies through other lazies of
 * this same container, which is why the order of assignments in the constructor does not matter.
 * The typed getters cast the cached values.
 */
package app.di;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import config.SdkSettings;

import app.coroutines.AsyncLauncher;

import facade.ConsentDataFacade;

import http.HttpClient;

import json.JsonParser;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.logging.Logger2;

import time.TimeProvider;

public final class ServiceContainer {
    /**
     * Held as given. Providers read its fields directly; for example, ComponentProvider kind 3
     * returns one of them as settingsStore.
     */
    public final UsercentricsOptions options;
    public final String controllerId;
    public final SdkSettings sdkSettings;
    /**
     * Each Lazy comes from LazyKt.lazy. In Kotlin's default synchronized mode it runs its provider
     * once, even under concurrent access, and caches the result. If the provider throws, nothing
     * is cached and the next getValue runs it again.
     */
    public final Lazy deviceInfo;
    public final Lazy advertisingService;
    public final Lazy settingsStore;
    public final Lazy preferencesStore;
    public final Lazy consentStorage;
    public final Lazy userStateStore;
    public final Lazy httpClient;
    public final Lazy logger;
    public final Lazy appSettings;
    public final Lazy jobScheduler;
    public final Lazy timeProvider;
    public final Lazy eventBus;
    public final Lazy responseCache;
    public final Lazy ruleEngine;
    public final Lazy localeProvider;
    public final Lazy deviceId;
    public final Lazy tcfService;
    public final Lazy vendorRepository;
    public final Lazy networkMonitor;
    public final Lazy storageVersionStore;
    public final Lazy consentRecordStore;
    public final Lazy migrationRunner;
    public final Lazy uiStateHolder;
    public final Lazy sessionStore;
    public final Lazy bannerRenderer;
    public final Lazy translationStore;
    public final Lazy legalTextStore;
    public final Lazy ccpaService;
    public final Lazy uuidGenerator;
    public final Lazy settingsCache;
    public final Lazy consentMapper;
    public final Lazy gdprRepository;
    public final Lazy dataLayerSyncer;
    public final Lazy jsonParser;
    public final Lazy timestampFormatter;
    public final Lazy ruleResolver;
    public final Lazy sessionManager;
    public final Lazy cacheDirectory;
    public final Lazy remoteConfigLoader;
    public final Lazy vendorListParser;
    public final Lazy cmpSettings;
    public final Lazy cmpNotifier;
    public final Lazy requestRetryPolicy;
    public final Lazy eventLogger;
    public final Lazy consentManager;
    public final Lazy appStartup;

    public ServiceContainer(UsercentricsOptions options, Context context) {
        this.options = options;
        String value = com.criteo.publisher.model.l.l(options.f);
        // controllerId falls back to options.a_2 whenever the call on options.f gives null.
        this.controllerId = value == null ? options.a_2 : value;
        this.sdkSettings = options.j;
        // DefaultProviders entries get neither the container nor the context, so these services
        // take no dependencies from here.
        this.deviceInfo = LazyKt.lazy(DefaultProviders.deviceInfo);
        // The providers capture this while the constructor is still running. That works because
        // none of them runs until its lazy is first read, which happens after construction.
        this.advertisingService = LazyKt.lazy(new ServiceProvider(this, context, 1));
        // ComponentProvider kind 3 returns an options value rather than building an object.
        this.settingsStore = LazyKt.lazy(new ComponentProvider(this, 3));
        // ContextProvider kind 1 gives a PreferencesProvider; kind 0, used for cacheDirectory
        // below, gives a DiskCache over the cache directory.
        this.preferencesStore = LazyKt.lazy(new ContextProvider(context, 1));
        this.consentStorage = LazyKt.lazy(new ContainerProvider(this, 13));
        this.userStateStore = LazyKt.lazy(new ContainerProvider(this, 23));
        this.httpClient = LazyKt.lazy(new ContainerProvider(this, 14));
        this.logger = LazyKt.lazy(new ContainerProvider(this, 22));
        this.appSettings = LazyKt.lazy(new ContainerProvider(this, 2));
        this.jobScheduler = LazyKt.lazy(new ContainerProvider(this, 17));
        this.timeProvider = LazyKt.lazy(new ContainerProvider(this, 29));
        this.eventBus = LazyKt.lazy(new ContainerProvider(this, 7));
        this.responseCache = LazyKt.lazy(new ComponentProvider(this, 4));
        this.ruleEngine = LazyKt.lazy(new ContainerProvider(this, 26));
        this.localeProvider = LazyKt.lazy(new ContainerProvider(this, 6));
        this.deviceId = LazyKt.lazy(new ContainerProvider(this, 15));
        this.tcfService = LazyKt.lazy(new ComponentProvider(this, 5));
        this.vendorRepository = LazyKt.lazy(new ContainerProvider(this, 18));
        this.networkMonitor = LazyKt.lazy(new ContainerProvider(this, 4));
        this.storageVersionStore = LazyKt.lazy(new ContainerProvider(this, 10));
        this.consentRecordStore = LazyKt.lazy(new ContainerProvider(this, 8));
        // The first read runs the storage migrations of ComponentProvider kind 0 and stamps the
        // stored version. Reading dataLayerSyncer triggers this too, because it depends on this
        // lazy.
        this.migrationRunner = LazyKt.lazy(new ComponentProvider(this, 0));
        this.uiStateHolder = LazyKt.lazy(new ContainerProvider(this, 3));
        this.sessionStore = LazyKt.lazy(new ContainerProvider(this, 16));
        this.bannerRenderer = LazyKt.lazy(new ContainerProvider(this, 21));
        this.translationStore = LazyKt.lazy(new ContainerProvider(this, 19));
        this.legalTextStore = LazyKt.lazy(new ContainerProvider(this, 20));
        this.ccpaService = LazyKt.lazy(new ContainerProvider(this, 27));
        this.uuidGenerator = LazyKt.lazy(DefaultProviders.uuidGenerator);
        this.settingsCache = LazyKt.lazy(new ContainerProvider(this, 9));
        this.consentMapper = LazyKt.lazy(new ContainerProvider(this, 5));
        this.gdprRepository = LazyKt.lazy(new ComponentProvider(this, 2));
        // The syncer depends on gdprRepository, migrationRunner, bannerRenderer, appStartup and
        // other lazies here, so its first read can build all of them.
        this.dataLayerSyncer = LazyKt.lazy(new ComponentProvider(this, 1));
        this.jsonParser = LazyKt.lazy(DefaultProviders.jsonParser);
        this.timestampFormatter = LazyKt.lazy(DefaultProviders.timestampFormatter);
        this.ruleResolver = LazyKt.lazy(DefaultProviders.ruleResolver);
        this.sessionManager = LazyKt.lazy(new ContainerProvider(this, 11));
        this.cacheDirectory = LazyKt.lazy(new ContextProvider(context, 0));
        this.remoteConfigLoader = LazyKt.lazy(new ContainerProvider(this, 1));
        this.vendorListParser = LazyKt.lazy(DefaultProviders.vendorListParser);
        this.cmpSettings = LazyKt.lazy(new ContainerProvider(this, 24));
        this.cmpNotifier = LazyKt.lazy(new ContainerProvider(this, 12));
        this.requestRetryPolicy = LazyKt.lazy(new ContainerProvider(this, 28));
        this.eventLogger = LazyKt.lazy(new ContainerProvider(this, 25));
        this.consentManager = LazyKt.lazy(new ServiceProvider(this, context, 0));
        this.appStartup = LazyKt.lazy(new ContainerProvider(this, 0));
    }

    /**
     * Each getter resolves its lazy and casts the result. A provider returning another type would
     * make the cast throw ClassCastException here, not at construction.
     */
    public final ConsentDataFacade getSettingsCache() {
        return (ConsentDataFacade) this.settingsCache.getValue();
    }

    public final AsyncLauncher getSessionManager() {
        return (AsyncLauncher) this.sessionManager.getValue();
    }

    public final HttpClient getHttpClient() {
        return (HttpClient) this.httpClient.getValue();
    }

    public final JsonParser getJsonParser() {
        return (JsonParser) this.jsonParser.getValue();
    }

    public final Logger2 getLogger() {
        return (Logger2) this.logger.getValue();
    }

    public final TimeProvider getTimeProvider() {
        return (TimeProvider) this.timeProvider.getValue();
    }
}
