/*
 * Downloads an image in the background from the first String argument and decodes it as a Bitmap;
 * a failed download gives null. On the main thread it then sets the image as the left drawable of
 * the Button held in holder.payload, with a fixed drawable resource on the right.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Button;

import app.library.TaggedWrapper;

import com.jaldero.lib.AppDelegate;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ImageLoadTask extends AsyncTask {
    public final TaggedWrapper holder;

    public ImageLoadTask(TaggedWrapper holder) {
        this.holder = holder;
    }

    @Override
    public Object doInBackground(Object... objArr) {
        // execute must be given String arguments, since the array is cast to String[]; only the
        // first element is used.
        String imageUrlString = ((String[]) objArr)[0];
        Bitmap bitmap;
        try {
            URLConnection connection = new URL(imageUrlString).openConnection();
            // Lets the connection use the platform response cache, if one is installed.
            connection.setUseCaches(true);
            bitmap = BitmapFactory.decodeStream((InputStream) connection.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Object object) {
        Bitmap result = (Bitmap) object;
        BitmapDrawable drawable = new BitmapDrawable(AppDelegate.instance.getResources(), result);
        Button button = (Button) this.holder.payload;
        // Left: the downloaded image; top and bottom: none; right: a drawable resource given by
        // id.
        button.setCompoundDrawablesWithIntrinsicBounds(
                drawable, (Drawable) null,
                AppDelegate.instance.getResources().getDrawable(2131230876),
                (Drawable) null);
    }
}
