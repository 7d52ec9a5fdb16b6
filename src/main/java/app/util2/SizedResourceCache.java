/*
 * Size-bounded cache of CachedResource values that weighs each entry by its size, and hands each
 * removed entry to the engine's recycler when an engine is set.
 */
package app.util2;

import app.cacheutil.SizedCache;

import app.engine.CachedResource;
import app.engine.LoadEngine;
import app.load.CacheKey;

public final class SizedResourceCache extends SizedCache
{
    public LoadEngine pool;

    @Override
    public final int itemSize(Object item)
    {
        CachedResource resource = (CachedResource) item;
        // A null item counts as 1, so it still uses capacity.
        return resource == null ? 1 : resource.size();
    }

    @Override
    public final void onRemoved(Object keyObject, Object item)
    {
        CacheKey key = (CacheKey) keyObject;
        CachedResource resource = (CachedResource) item;
        LoadEngine engine = this.pool;
        // With no pool assigned, removed resources are dropped without recycling.
        if (engine != null && resource != null) {
            engine.recycler.recycle(resource, true);
        }
    }

    public SizedResourceCache(long maxSize)
    {
        super(maxSize);
    }
}
