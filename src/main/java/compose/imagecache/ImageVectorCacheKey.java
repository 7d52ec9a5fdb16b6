/*
 * Value key pairing a vector image with an int of configuration flags, so one image under
 * different flags maps to separate entries; equals and hashCode both use the two fields.
 */
package compose.imagecache;

import runtime.Equality;

import strings.TextJoiner;

import vector.VectorImage;

public final class ImageVectorCacheKey {
	public final VectorImage imageVector;
	public final int configFlags;

	public ImageVectorCacheKey(VectorImage imageVector, int flags) {
		this.imageVector = imageVector;
		this.configFlags = flags;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ImageVectorCacheKey)) return false;

		ImageVectorCacheKey entry = (ImageVectorCacheKey) o;

		if (!Equality.equal(imageVector, entry.imageVector)) return false;
		return configFlags == entry.configFlags;
	}

	@Override
	public int hashCode() {
		// Needs a non-null imageVector. For example, an image hash of 2 with flags 5 gives 2 * 31
		// + 5 = 67.
		return imageVector.hashCode() * 31 + configFlags;
	}

	@Override
	public String toString() {
		return TextJoiner.appendTail(new StringBuilder("ImageVectorEntry(imageVector=").append(imageVector).append(", configFlags="), configFlags, ')');
	}
}
