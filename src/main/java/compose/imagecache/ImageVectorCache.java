package compose.imagecache;

import lookup.LookupMap;

/**
 * Holds cached entries in a lookup map.
 */
public final class ImageVectorCache {
	/**
	 * One lookup map per cache instance.
	 */
	public final LookupMap cache = new LookupMap();
}
