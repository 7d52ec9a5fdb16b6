/*
 * Stateless singleton that reads a color resource under the given context's theme and returns it
 * as the packed long of a Compose color.
 */
package compose.imagecache;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Loads a color resource with the context's theme.
 */
public final class ResourceColorLoader {
	public static final ResourceColorLoader INSTANCE = new ResourceColorLoader();

	public final long resolveColor(Context context, int resId) {
		int color = context.getResources().getColor(resId, context.getTheme());
		return ColorKt.Color(color);
	}
}
