/*
 * Final holder of a StorageManager and a Logger2, with one shared Companion instance.
 */
package app.consent.store;

import runtime.Equality;

import app.logging.Logger2;
import app.mediation.StorageManager;

public final class ConsentStore {
    public static final ConsentStoreCompanion Companion = new ConsentStoreCompanion();
    public final StorageManager storage;
    public final Logger2 logger;

    public ConsentStore(StorageManager storageManager, Logger2 logger) {
        // Only the logger is null-checked; storageManager is stored as given and may be null.
        Equality.checkNotNullParameter(logger, "logger");
        this.storage = storageManager;
        this.logger = logger;
    }
}
