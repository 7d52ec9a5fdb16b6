/*
 * Downloads an app's icon in the background and sets it as the left drawable of a button, with a
 * fixed arrow on the right. Before the download starts, the icon URL is rewritten to the variant
 * that matches the screen density.
 */
package com.jaldero.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.jaldero.jaldero.R;
import com.jaldero.model.App;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class AppsIconHandler {

    private App app;
    private Button appButton;

    public AppsIconHandler(App app, Button button){
        super();
        this.app = app;
        this.appButton = button;
    }

    public void fetchImage(){
        new DownloadImageTask().execute(screenSpecificImageURL());
    }

    /**
     * doInBackground runs off the UI thread and onPostExecute runs on it, so the button is touched
     * only there. A failed download arrives as a null bitmap.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        protected Bitmap doInBackground(String... urls) {
            return loadImageFromNetwork(urls[0]);
        }

        protected void onPostExecute(Bitmap result) {
            setAppIcon(new BitmapDrawable(AppDelegate.context.getResources(), result));
        }
    }

    private Bitmap loadImageFromNetwork(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setUseCaches(true);
            Object response = connection.getContent();
            return BitmapFactory.decodeStream((InputStream) response);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setAppIcon(Drawable bitmap){
        appButton.setCompoundDrawablesWithIntrinsicBounds(bitmap, // left
                null, //top
                AppDelegate.context.getResources().getDrawable(R.drawable.arrow_right_gray), // right
                null);
    }

    private String screenSpecificImageURL(){
        // Everything from the first hyphen to the end is replaced: a URL ending in icon-64.png
        // becomes one ending in icon_hdpi.png on a high-density screen.
        return  this.app.iconURL.replaceFirst("-.*",screenDensityUrlExtention() + ".png") ;
    }

    private String screenDensityUrlExtention(){
        DisplayMetrics metrics = AppDelegate.context.getResources().getDisplayMetrics();
        int densityDpi = (int)(metrics.densityDpi);
        String singleUrlExtention;
        // Each branch picks the smallest bucket at or above the device density: 420 dpi is above
        // 320 but not above 480, so it gets _xxhdpi, and anything above 480 gets _xxxhdpi.
        if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            singleUrlExtention = "_mdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            singleUrlExtention = "_hdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            singleUrlExtention = "_xhdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            singleUrlExtention = "_xxhdpi";
        } else {
            singleUrlExtention = "_xxxhdpi";
        }
        return singleUrlExtention;
    }
}
