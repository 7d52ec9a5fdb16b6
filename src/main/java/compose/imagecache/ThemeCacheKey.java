/*
 * Immutable key naming one resource id as resolved under one theme, so the same id under two
 * themes gives two distinct keys; equals compares the theme with areEqual and the id numerically.
 */
package compose.imagecache;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cache key made of a theme and a resource id.
 */
public final class ThemeCacheKey {
	public final Resources.Theme theme;
	public final int id;

	public ThemeCacheKey(Resources.Theme theme, int id) {
		this.theme = theme;
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ThemeCacheKey)) return false;

		ThemeCacheKey key = (ThemeCacheKey) o;

		if (!Intrinsics.areEqual(theme, key.theme)) return false;
		return id == key.id;
	}

	@Override
	public int hashCode() {
		// Theme hash times 31 plus id; a null theme throws NullPointerException here.
		return theme.hashCode() * 31 + id;
	}

	@Override
	public String toString() {
		return new StringBuilder("Key(theme=").append(theme).append(", id=").append(id).append(')').toString();
	}
}
