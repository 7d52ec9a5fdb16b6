/*
 * Starts StubServer, resolves the launcher activity of the app's own package from the manifest,
 * builds it through Robolectric's whole start-up and drains the main looper. The activity's decor
 * view is then read twice. A depth-first walk writes the activity class name and every shown
 * non-empty text to screen.txt. A draw into a bitmap, which the native graphics mode renders as
 * real pixels, is saved as screen.png. The qualifiers fix the window size that both outputs
 * reflect.
 */
package com.jaldero.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The README's start command (not a test; run by name): launches the app's launcher activity
 * under Robolectric, with the server stand-in started and the app pointed at it, and writes what its window shows to target/start/screen.txt and screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities; if none declares MAIN with
        // LAUNCHER, resolveActivity returns null and the next line ends in a NullPointerException.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException when the resolved class is not an Activity; setup()
        // takes it through create, start, resume and visible, with the launcher intent as its
        // getIntent().
        android.app.Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class), launcher).setup().get();
        // Runs the main-thread work that start-up posted, so views filled in by posted tasks are
        // complete before texts and image are taken.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        File dir = new File("target/start");
        // The result of mkdirs is not checked; if the folder cannot be made, opening screen.txt
        // throws FileNotFoundException.
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), StandardCharsets.UTF_8)) {
            out.println(info.activityInfo.name);
            texts(decor, out);
        }
        // createBitmap refuses a zero width or height, so a decor view never laid out (0×0) still
        // gives a 1×1 image rather than an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("wrote " + new File(dir, "screen.txt").getAbsolutePath() + " and screen.png");
    }

    private static void texts(View view, PrintWriter out) {
        // isShown is false when this view or any ancestor is not VISIBLE, or when it is detached,
        // so returning here drops the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; a text with line breaks is printed as is and then fills several
        // lines of screen.txt.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
