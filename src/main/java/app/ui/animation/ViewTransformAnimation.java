/*
 * Keeps a view's rotation, scale, translation and alpha in fields and applies them when the view
 * draws, acting as that view's Animation. Callers get the one instance per view through wrap and
 * set its fields. Each frame then composes rotation about the pivot, scale about the center, and
 * translation last.
 */
package app.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

// Zero-length, fill-after animation that applies rotation, scale and translation to a view.
public final class ViewTransformAnimation extends Animation {
	/**
	 * Parses the SDK string and flags API levels below 11.
	 */
	public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
	/**
	 * Maps views to weak references to their proxies, so the cache keeps neither the view nor the
	 * proxy alive.
	 */
	public static final WeakHashMap proxyCache = new WeakHashMap();
	public final Camera camera;
	public final ViewGroup parent;
	public boolean usePivot = false;
	public final View view;
	public float alpha = 1f;
	public float pivotX = 0f;
	public float pivotY = 0f;
	public float rotationX = 0f;
	public float rotationY = 0f;
	public float rotationZ = 0f;
	public float scaleX = 1f;
	public float scaleY = 1f;
	public float translationX = 0f;
	public float translationY = 0f;

	public ViewTransformAnimation(View view) {
		setDuration(0L);
		setFillAfter(true);
		// Attaching itself as the view's animation is what makes applyTransformation run on each
		// draw.
		view.setAnimation(this);
		this.view = view;
		parent = (ViewGroup) view.getParent();
		camera = new Camera();
	}

	/**
	 * Reuses a live cached proxy. A missing entry or cleared reference creates and caches a new
	 * one, which replaces the view's current animation.
	 */
	public static ViewTransformAnimation wrap(View view) {
		WeakReference ref = (WeakReference) proxyCache.get(view);
		ViewTransformAnimation cached = ref == null ? null : (ViewTransformAnimation) ref.get();
		ViewTransformAnimation result = cached;
		if (cached == null) {
			result = new ViewTransformAnimation(view);
			proxyCache.put(view, new WeakReference(result));
		}

		return result;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation transformation) {
		transformation.setAlpha(this.alpha);
		View target = this.view;
		float width = target.getWidth();
		float height = target.getHeight();
		Matrix matrix = transformation.getMatrix();
		float rotX = this.rotationX;
		float rotY = this.rotationY;
		float rotZ = this.rotationZ;
		if (rotX != 0f || rotY != 0f || rotZ != 0f) {
			Camera cam = this.camera;
			boolean customPivot = this.usePivot;
			float px;
			if (customPivot) {
				px = this.pivotX;
			} else {
				// Without a custom pivot, rotation centers on the view: a 200x100 view pivots at
				// (100, 50).
				px = width / 2f;
			}

			float py;
			if (customPivot) {
				py = this.pivotY;
			} else {
				py = height / 2f;
			}

			cam.save();
			cam.rotateX(rotX);
			cam.rotateY(rotY);
			cam.rotateZ(-rotZ);
			cam.getMatrix(matrix);
			cam.restore();
			// Translating by minus the pivot before the camera matrix and back after it makes the
			// rotation turn around (px, py) rather than the origin.
			matrix.preTranslate(-px, -py);
			matrix.postTranslate(px, py);
		}

		float sx = this.scaleX;
		float sy = this.scaleY;
		if (sx != 1f || sy != 1f) {
			// These offsets keep scaling centered: width 100 at scaleX 1.5 gives dx 25, so the
			// view shifts left by 25.
			float dx = (sx * width - width) / 2f;
			float dy = (sy * height - height) / 2f;
			matrix.postScale(sx, sy);
			matrix.postTranslate(-dx, -dy);
		}

		// Translation is applied last so it is neither scaled nor rotated.
		matrix.postTranslate(this.translationX, this.translationY);
	}
}
