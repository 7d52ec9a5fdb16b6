/*
 * Supplies the container's services that are built straight from the Android context. Kind 0
 * builds a DiskCache over the app's cache directory (the cacheDirectory lazy), and any other kind
 * builds a PreferencesProvider over the context (the preferencesStore lazy).
 */
package app.di;

import android.content.Context;

import cache.DiskCache;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import storage.PreferencesProvider;

public final class ContextProvider extends Lambda implements Function0 {
    public final int kind;
    public final Context context;

    public ContextProvider(Context ctx, int kind) {
        super(0);
        this.kind = kind;
        this.context = ctx;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                // The cache directory is read when invoke runs, so the cache uses the directory
                // that is current when the lazy first resolves.
                File cacheDir = context.getCacheDir();
                return new DiskCache(cacheDir);
            }
            default: {
                Context context = this.context;
                return new PreferencesProvider(context);
            }
        }
    }
}
