/*
 * Holds two process-wide caches, each created once at class load with argument 9.
 */
package consent2;

import cache.Cache;

public abstract class CacheHolder {

    public static final Cache primaryCache = new Cache(9);

    public static final Cache secondaryCache = new Cache(9);
}
