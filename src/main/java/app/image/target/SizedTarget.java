/*
 * Base image-load target that checks Integer.MIN_VALUE for both dimensions with DimensionChecks,
 * then stores it as its width and height. It keeps the current Request and ignores the lifecycle
 * start, stop and destroy callbacks. Subclasses must handle load failure and a ready resource, and
 * may override onLoadCleared.
 */
package app.image.target;

import imageutil.DimensionChecks;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imagerequest.Request;

/** Base target with no-op lifecycle callbacks. */
public abstract class SizedTarget implements lifecycle.Lifecycle {

  public final int width;
  public final int height;
  @Nullable public Request request;

  /** Uses Integer.MIN_VALUE for both width and height. */
  public SizedTarget() {
    // The constructor throws IllegalArgumentException if DimensionChecks rejects these dimensions.
    if (!DimensionChecks.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
              + " but given width: -2147483648 and height: -2147483648");
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }

  public void onLoadCleared(@Nullable Drawable placeholder) {
  }

  @Override
  public final void onDestroy() {
  }

  public abstract void onLoadFailed(@NonNull Drawable errorDrawable);

  public abstract void onResourceReady(@NonNull Object resource);
}
