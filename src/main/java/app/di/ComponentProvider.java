/*
 * Builds six of the container's services on demand. Each instance is a Kotlin zero-argument
 * function that ServiceContainer wraps in a lazy, and its kind picks the service: 0 is the
 * migrating storage, 1 the data-layer syncer, 2 the GDPR repository, 3 an options value, 4 the
 * legal-basis localizer and anything else the TCF service. Dependencies come through the
 * container's own lazies, so building one service can build others first. Kind 0 reads the stored
 * version, migrates step by step and then records 8.
 */
package app.di;

import adapter.RepositoryAdapter;

import api.ApiService;

import banner.BannerRenderer;

import cache.Cache;

import config.Constants;

import coroutines.AsyncDispatcher;
import app.coroutines.AsyncLauncher;

import datalayer.DataLayerSyncer;

import events.EventBus;

import fetch.RepositoryLoader;

import holder.StoragePair;

import http.HttpClient;

import java.util.ArrayList;

import json.JsonParser;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import usercentrics.legal.LegalBasisLocalizer;

import loader.SettingsLoader;

import locale.LocaleProvider;

import app.logging.Logger2;

import migration.CacheMigration;
import migration.InitialMigration;
import migration.JsonMigration;
import migration.KeyMigration;
import migration.LegacyKey;
import migration.Migration;
import migration.MigrationException;

import network.RetryPolicy;

import notifier.CmpNotifier;

import remote.RemoteService;

import repository.GdprRepository;

import startup.AppStartup;

import state.UserStateStore;

import storage.KeyValueStorage;
import storage.MigratingStorage;
import storage.Storage;

import tcf.TcfService;

import text.Strings;

import time.TimeProvider;

public final class ComponentProvider extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke. The container uses the values 0 to 5, and any value not
     * matched by cases 0 to 4 falls to the TCF branch.
     */
    public final int kind;
    public final ServiceContainer container;

    public ComponentProvider(ServiceContainer container, int kind) {
        super(0);
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        try {
            ServiceContainer c = this.container;
            // Used only by kind 0, as the position in the legacy-key scan.
            int index = 0;
            switch (this.kind) {
                case 0: {
                    KeyValueStorage versionStore = (KeyValueStorage) c.storageVersionStore.getValue();
                    KeyValueStorage recordStore = (KeyValueStorage) c.consentRecordStore.getValue();
                    StoragePair storages = new StoragePair(versionStore, recordStore);
                    Logger2 logger2 = c.getLogger();
                    JsonParser jsonParser = c.getJsonParser();
                    // Eight migrations are collected in this fixed order and handed to
                    // MigratingStorage together with the storages, logger and parser.
                    ArrayList arrayList = new ArrayList<>();
                    CollectionsKt.addAll(arrayList, new Migration[]{new InitialMigration(storages, 1)});
                    CollectionsKt.addAll(arrayList, new Migration[]{new KeyMigration(storages, 2, 0)});
                    CollectionsKt.addAll(arrayList, new Migration[]{new JsonMigration(storages, 3)});
                    CollectionsKt.addAll(arrayList, new Migration[]{new KeyMigration(storages, 4, 1)});
                    CollectionsKt.addAll(arrayList, new Migration[]{new KeyMigration(storages, 5, 2)});
                    CollectionsKt.addAll(arrayList, new Migration[]{new KeyMigration(storages, 6, 3)});
                    CollectionsKt.addAll(arrayList, new Migration[]{new KeyMigration(storages, 7, 4)});
                    JsonParser parser = c.getJsonParser();
                    Cache cache = (Cache) c.cacheDirectory.getValue();
                    CollectionsKt.addAll(arrayList, new Migration[]{new CacheMigration(storages, parser, cache)});
                    // The 8 given here is the same number that every successful path below writes
                    // as storage_version.
                    MigratingStorage storage = new MigratingStorage(storages, logger2, 8, arrayList, jsonParser);
                    KeyValueStorage versionStorage = storage.versionStorage;
                    // A missing key reads as 0. A fresh store and a store from before versioning
                    // therefore take the same branch, and only the legacy-key scan tells them
                    // apart.
                    int version = versionStorage.preferences.getInt("storage_version", 0);
                    if (version == 0) {
                        // No stored version: only migrate when data from an older layout is present
                        LegacyKey[] legacyKeys = LegacyKey.values();
                        int length = legacyKeys.length;
                        while (true) {
                            // All keys were checked and none is present, so the store is treated
                            // as new: it is stamped with the current version and returned without
                            // running any migration.
                            if (index >= length) {
                                versionStorage.putInt("storage_version", 8);
                                return storage;
                            }
                            LegacyKey legacyKey = legacyKeys[index];
                            StoragePair pair = storage.storages;
                            String key = legacyKey.key;
                            KeyValueStorage second = (KeyValueStorage) pair.second;
                            // One legacy key in the second storage is enough. The break skips the
                            // stamping and falls through to the stepwise migration with version
                            // still 0.
                            if (second.preferences.contains(key)) {
                                break;
                            }
                            index++;
                        }
                    } else if (version >= 8) {
                        versionStorage.putInt("storage_version", 8);
                        return storage;
                    }
                    Object companion = Nd.g_2.d;
                    Nd.f_2 it = new Nd.g_2(version + 1, 8, 1).iterator();
                    while (it.c) {
                        // Each value taken from the iterator is treated as a target version and
                        // migrated from the version just below it, one step per loop pass.
                        int to = it.a();
                        int from = to - 1;
                        try {
                            storage.migrate(from, to);
                        } catch (Throwable th) {
                            String message = Strings.join(from, to, "Cannot migrate stored data from ", " to ");
                            throw new MigrationException(message, th);
                        }
                    }
                    // Reached only after every step has succeeded.
                    versionStorage.putInt("storage_version", 8);
                    return storage;
                }
                case 1: {
                    // The adapter wraps the shared GDPR repository. The dispatcher is created
                    // fresh on each invoke, and the container's lazy keeps that to once per
                    // container.
                    GdprRepository repository = (GdprRepository) c.gdprRepository.getValue();
                    RepositoryAdapter adapter = new RepositoryAdapter(repository);
                    AsyncDispatcher dispatcher = new AsyncDispatcher();
                    Logger2 logger2 = c.getLogger();
                    TimeProvider timeProvider = c.getTimeProvider();
                    // migrationRunner is the storage built by kind 0, so resolving the syncer runs
                    // any pending migrations before the syncer exists.
                    Storage storage = (Storage) c.migrationRunner.getValue();
                    LocaleProvider localeProvider = (LocaleProvider) c.localeProvider.getValue();
                    BannerRenderer bannerRenderer = (BannerRenderer) c.bannerRenderer.getValue();
                    AppStartup appStartup = (AppStartup) c.appStartup.getValue();
                    AsyncLauncher launcher = c.getSessionManager();
                    RetryPolicy retryPolicy = (RetryPolicy) c.requestRetryPolicy.getValue();
                    return new DataLayerSyncer(logger2, timeProvider, storage, localeProvider, bannerRenderer, appStartup, adapter, launcher, dispatcher, retryPolicy);
                }
                case 2: {
                    HttpClient client = c.getHttpClient();
                    // ApiService and RemoteService each fetch the client and user state
                    // separately, but the lazies return one cached instance each, so both services
                    // share the same objects. The integers 0 and 2 are passed on as given.
                    Lazy userStateStore = c.userStateStore;
                    UserStateStore userState = (UserStateStore) userStateStore.getValue();
                    ApiService apiService = new ApiService(client, userState, 0);
                    HttpClient client2 = c.getHttpClient();
                    UserStateStore userState2 = (UserStateStore) userStateStore.getValue();
                    RemoteService remoteService = new RemoteService(client2, userState2, 2);
                    JsonParser jsonParser = c.getJsonParser();
                    Logger2 logger2 = c.getLogger();
                    Lazy cmpNotifier = c.cmpNotifier;
                    CmpNotifier notifier = (CmpNotifier) cmpNotifier.getValue();
                    Lazy deviceInfo = c.deviceInfo;
                    FeatureFlag featureFlag = (FeatureFlag) deviceInfo.getValue();
                    // The settings loader reads through RemoteService and the repository loader
                    // through ApiService, and the GdprRepository combines the two.
                    SettingsLoader settingsLoader = new SettingsLoader(remoteService, jsonParser, logger2, notifier, featureFlag, (byte) 0);
                    JsonParser jsonParser2 = c.getJsonParser();
                    Logger2 logger3 = c.getLogger();
                    CmpNotifier notifier2 = (CmpNotifier) cmpNotifier.getValue();
                    FeatureFlag featureFlag2 = (FeatureFlag) deviceInfo.getValue();
                    RepositoryLoader repositoryLoader = new RepositoryLoader(apiService, jsonParser2, logger3, notifier2, featureFlag2);
                    return new GdprRepository(settingsLoader, repositoryLoader);
                }
                case 3:
                    // Returns an options field directly instead of building an object; the
                    // container exposes it as settingsStore.
                    return c.options.d;
                case 4: {
                    // Follows the same shape as kind 2's repository loader, but ApiService gets
                    // the integer 1 and the loader gets an extra byte argument. The container
                    // stores the resulting localizer as responseCache.
                    HttpClient client = c.getHttpClient();
                    UserStateStore userState = (UserStateStore) c.userStateStore.getValue();
                    ApiService apiService = new ApiService(client, userState, 1);
                    JsonParser jsonParser = c.getJsonParser();
                    Logger2 logger2 = c.getLogger();
                    CmpNotifier notifier = (CmpNotifier) c.cmpNotifier.getValue();
                    FeatureFlag featureFlag = (FeatureFlag) c.deviceInfo.getValue();
                    RepositoryLoader repositoryLoader = new RepositoryLoader(apiService, jsonParser, logger2, notifier, featureFlag, (byte) 0);
                    return new LegalBasisLocalizer(repositoryLoader);
                }
                default: {
                    // Kind 5 and any other unmatched kind.
                    EventBus eventBus = (EventBus) c.eventBus.getValue();
                    Logger2 logger2 = c.getLogger();
                    Constants constants = c.options.e;
                    return new TcfService(eventBus, logger2, constants);
                }
            }
        } catch (Throwable thrown) {
            // Function0.invoke declares no checked exceptions, so the throwable is rethrown as is
            // through sneakyThrow rather than wrapped. Readers of the lazy see the original type,
            // such as MigrationException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original object is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
