/*
 * Caches LoadPath objects keyed by their data, resource and transcode classes, in an ArrayMap
 * locked on its own monitor. A null path is stored as a shared empty LoadPath, so a triple with no
 * path is still recorded.
 */
package app.transcode;

import keys.MultiClassKey;

import collection.ArrayMap;

import transcoders.IdentityTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import engine.DecodePath;
import engine.LoadPath;

public final class LoadPathCache {

    public static final LoadPath emptyLoadPath;

    static {
        List emptyList = Collections.emptyList();
        IdentityTranscoder transcoder = new IdentityTranscoder(0);
        // The empty decode path uses Object for every type, has no decoders and uses an identity
        // transcoder.
        DecodePath decodePath = new DecodePath(Object.class, Object.class, Object.class, emptyList, transcoder, null);

        emptyLoadPath = new LoadPath(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(decodePath), null
        );
    }

    public final ArrayMap loadPaths = new ArrayMap(0);
    public final AtomicReference pendingLoadPath = new AtomicReference();

    public final void putLoadPath(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath loadPath) {
        // Locking on the map makes concurrent puts take turns on the same ArrayMap.
        synchronized (loadPaths) {
            ArrayMap lruCache = loadPaths;
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            // Replaces null with the shared empty path, so the map never stores null.
            if (loadPath == null) {
                loadPath = emptyLoadPath;
            }
            lruCache.put(key, loadPath);
        }
    }
}
