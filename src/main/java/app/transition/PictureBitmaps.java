/*
 * Converts a Picture into a Bitmap by delegating to Bitmap.createBitmap.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureBitmaps
{
  public static Bitmap toBitmap(Picture paramPicture)
  {
    return Bitmap.createBitmap(paramPicture);
  }
}
