/*
 * Builds a ripple drawable limited to a white oval, inset on every side by the given amount, and
 * takes its color from a theme attribute. createRipple simply delegates to buildRipple.
 */
package drawable;

import app.ui.helpers.RatingDrawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import compat.ColorLookup;

public abstract class RippleFactory {

	public static Drawable createRipple(Context context, int inset) {
		return buildRipple(context, inset);
	}

	private static Drawable buildRipple(Context context, int inset) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.WHITE);
		shape.setShape(GradientDrawable.OVAL);
		InsetDrawable insetShape = new InsetDrawable(shape, inset);
		ColorStateList fallback = ColorStateList.valueOf(Color.TRANSPARENT);
		// theme attribute that supplies the ripple color
		TypedValue typedValue = RatingDrawables.resolveAttribute(context, 2130968849);
		ColorStateList rippleColor = null;
		// An attribute that points at a resource is read as a color state list, and an inline
		// value is used as a single color. An unresolved attribute, or a null lookup, falls back
		// to transparent, which makes the ripple invisible.
		if (typedValue != null) {
			if (typedValue.resourceId != 0) {
				rippleColor = ColorLookup.getColorStateList(context, typedValue.resourceId);
			} else {
				rippleColor = ColorStateList.valueOf(typedValue.data);
			}
		}
		if (rippleColor == null) {
			rippleColor = fallback;
		}
		// The inset oval is passed as the mask with no content layer, so only the ripple inside
		// the oval is drawn.
		RippleDrawable ripple = new RippleDrawable(rippleColor, null, insetShape);
		return ripple;
	}
}
