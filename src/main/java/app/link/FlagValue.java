/*
 * Holds one named flag with a default and an optional FlagSource, and resolves its value through a
 * shared cache. resolve prefers a value passed in by the caller, then falls back to the default
 * when FlagEnvironment has no context. On the main thread it returns the cached value. On other
 * threads it first refreshes the cache of every flag in Flags.ALL and then reads its own source
 * directly.
 */
package app.link;

import java.util.List;

import threads.ThreadChecks;

public final class FlagValue {

    public final String name;
    public final Object defaultValue;
    public final FlagSource source;

    public FlagValue(String name, Object defaultValue, FlagSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public static final Object lock = new Object();
    public final Object cacheLock = new Object();
    /**
     * Written under the static lock during a refresh; null means nothing is cached, and the
     * default is used instead.
     */
    public volatile Object cachedValue = null;

    public final Object resolve(Object baseValue) {
        synchronized (cacheLock) {
        }
        if (baseValue != null) {
            return baseValue;
        }
        if (FlagEnvironment.context == null) {
            return defaultValue;
        }
        synchronized (lock) {
            if (ThreadChecks.isMainThread()) {
                return (cachedValue == null) ? defaultValue : cachedValue;
            }
        }

        // Refresh the cached value of every registered flag.
        try {
            for (FlagValue flagValue : (List<FlagValue>) Flags.ALL) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                Object value = null;
                try {
                    FlagSource source = flagValue.source;
                    if (source != null) {
                        // A source that throws IllegalStateException caches null for that flag.
                        value = source.readValue();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (lock) {
                    flagValue.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }

        FlagSource source = this.source;
        if (source == null) {
            return defaultValue;
        }
        try {
            // Source errors of either tolerated kind fall back to the default.
            return source.readValue();
        } catch (SecurityException tolerated) {
            return defaultValue;
        } catch (IllegalStateException tolerated) {
            return defaultValue;
        }
    }
}
