/*
 * Computes values for a bounded string-keyed cache. On a miss, create checks the key and makes
 * sure the config store is ready. It requires the store to hold a config with nonzero q() for the
 * key, then loads or applies that config. Finally it returns the entry stored under the key in the
 * store's own cache.
 */
package app.link;

import android.text.TextUtils;

import checks.Equality;

import collections.EntryMap;

import com.google.android.gms.common.internal.C_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lru.BoundedCache;

import support.CacheLock;

public final class ResultCache extends BoundedCache {
    public final ConfigStore store;

    public ResultCache(ConfigStore configStore) {
        super(20);
        this.store = configStore;
    }

    @Override
    public final Object create(Object obj) {
        com.google.android.gms.internal.measurement.v_2 result;
        String str = (String) obj;
        C_2.f(str);
        ConfigStore store = this.store;
        store.ensureReady();
        C_2.f(str);
        // Empty keys, and keys with no config or a config whose q() is 0, yield null instead of a
        // value.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        com.google.android.gms.internal.measurement.N0_2 config = (com.google.android.gms.internal.measurement.N0_2) store.configs.get(str);
        if (config == null || config.q() == 0) {
            return null;
        }
        // loadConfig runs when no non-null config is stored for the key; otherwise the stored
        // config is applied.
        if (!store.configs.containsKey(str) || store.configs.get(str) == null) {
            store.loadConfig(str);
        } else {
            store.applyConfig(str, (com.google.android.gms.internal.measurement.N0_2) store.configs.get(str));
        }
        BoundedCache cache = store.cache;
        // Look the key up in a snapshot copy of the cache's entries.
        synchronized (((CacheLock) cache.lock)) {
            Set entries = ((LinkedHashMap) ((EntryMap) cache.entries).map).entrySet();
            Equality.checkNotNull(entries, "map.entries");
            // The copy is built while holding the cache lock, and a key absent from it yields
            // null.
            LinkedHashMap linkedHashMap = new LinkedHashMap(entries.size());
            Set entrySet = ((LinkedHashMap) ((EntryMap) cache.entries).map).entrySet();
            Equality.checkNotNull(entrySet, "map.entries");
            for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
            result = (com.google.android.gms.internal.measurement.v_2) linkedHashMap.get(str);
        }
        return result;
    }
}
