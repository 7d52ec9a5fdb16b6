/*
 * Runs one of several unrelated jobs selected by kind, with payload holding the object that job
 * works on. The constructors set kind and payload together, and call dispatches on kind. As a
 * mapper, apply ignores its input and returns payload. The jobs build a settings wrapper, run a
 * worker-side check, wrap a reply proxy, trim two journal caches, snapshot a view, wait for a
 * result and read an app gallery record.
 */
package app.link;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.q2_2;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.common.api.Logger;

import diskcache.DiskJournalCache;

import filecache.FileJournalCache;

import func.ValueMapper;

import gallery.GalleryRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import support.LinkSource;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

public final class ResultTask implements Callable, ValueMapper {
    /**
     * Selects the branch of call; 0 to 7 have their own cases, and any other value, such as 9,
     * reaches the default app gallery lookup.
     */
    public final int kind;
    /**
     * Cast in call to the type its kind expects; a mismatch throws ClassCastException.
     */
    public Object payload;

    /**
     * Kind 0 with a null payload; payload is public and must hold a ConfigStore before call runs
     * case 0.
     */
    public ResultTask() {
        this.kind = 0;
    }

    @Override
    public final Object apply(Object input) {
        return this.payload;
    }

    @Override
    public final Object call() throws AppLinkingException, IOException, InterruptedException, JSONException {
        switch (this.kind) {
            case 0:
                return new q2_2(((ConfigStore) this.payload).settings);
            case 1:
                final ServiceBinder binder = (ServiceBinder) this.payload;
                // Calls prepare, requireCreated and checkOnWorker in that order; whatever they do,
                // this case always ends by throwing IllegalStateException.
                binder.manager.prepare();
                Worker worker = binder.manager.worker;
                ComponentCheck.requireCreated(worker);
                worker.checkOnWorker();
                ((MeasurementHost) worker.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            case 2:
                // androidx.webkit's reply proxy over the boundary interface.
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.payload);
            case 3:
                // Trim the cache and rebuild its journal once it has grown too large.
                synchronized (((FileJournalCache) this.payload)) {
                    // With a null writer this case does nothing and returns null.
                    if (((FileJournalCache) this.payload).writer != null) {
                        ((FileJournalCache) this.payload).trim();
                        ((FileJournalCache) this.payload).trimFiles();
                        // opCount is reset to 0 only after a rebuild; without one the count is
                        // kept.
                        if (((FileJournalCache) this.payload).needsRebuild()) {
                            ((FileJournalCache) this.payload).rebuild();
                            ((FileJournalCache) this.payload).opCount = 0;
                        }
                    }
                }
                return null;
            case 4:
                return this.payload;
            case 5:
                // Low-quality JPEG snapshot of the view, Base64 encoded without line breaks.
                View view = (View) ((WeakReference) this.payload).get();
                String str = "";
                // A collected view, or one with zero width or height, yields the empty string
                // instead of an image.
                if (view != null) {
                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        // RGB_565 uses two bytes per pixel, so a 100 by 50 view needs a 10000-byte
                        // bitmap before JPEG compression at quality 10.
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                        view.draw(new Canvas(bitmapCreateBitmap));
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmapCreateBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                        str = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                        Intrinsics.checkNotNullExpressionValue(str, "encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)");
                    }
                }
                return str;
            case 6:
                com.criteo.publisher.m0.l future = (com.criteo.publisher.m0.l) this.payload;
                // Blocks until the await returns, so the value is read only afterwards; an
                // interruption surfaces as InterruptedException.
                future.b.await();
                return ((com.criteo.publisher.m0.k_2) future.a.get()).a;
            case 7:
                synchronized (((DiskJournalCache) this.payload)) {
                    // Same steps as case 3 but without trimFiles, under the lock of the disk cache
                    // object.
                    if (((DiskJournalCache) this.payload).writer != null) {
                        ((DiskJournalCache) this.payload).trim();
                        if (((DiskJournalCache) this.payload).needsRebuild()) {
                            ((DiskJournalCache) this.payload).rebuild();
                            ((DiskJournalCache) this.payload).opCount = 0;
                        }
                    }
                }
                return null;
            default:
                Activity activity = (Activity) this.payload;
                Cursor cursor = null;
                try {
                    // A missing package becomes AppLinkingException with code 102 in the catch
                    // below.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.huawei.appmarket", 16384);
                    // On API 28 and later the long version code is used, and older devices use
                    // versionCode. A code below 100400300 throws the same exception with code 102.
                    if ((Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode) < 100400300) {
                        throw new AppLinkingException("not find allowable app gallery package", 102);
                    }
                    try {
                        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
                        GalleryRecord record = null;
                        // The calling package name is passed as the single selection argument.
                        cursor = activity.getContentResolver().query(uri, null, null, new String[]{activity.getPackageName()}, null);
                        // Only the first row is read; a null cursor or an empty result returns
                        // null.
                        if (cursor != null && cursor.moveToFirst()) {
                            String string = cursor.getString(0);
                            Long.parseLong(cursor.getString(1));
                            Long.parseLong(cursor.getString(3));
                            Long.parseLong(cursor.getString(2));
                            cursor.getString(4);
                            cursor.getString(5);
                            // The record keeps column 0 as its value.
                            record = new GalleryRecord();
                            record.value = string;
                        }
                        return record;
                    } finally {
                        // The cursor is closed on every path out of the inner try, including the
                        // return.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    Logger.d("EvreToSDK", "not find package app gallery");
                    throw new AppLinkingException("not find allowable app gallery package", 102);
                }
        }
    }

    public ResultTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Kind 9 reaches the default case with the activity as payload.
     */
    public ResultTask(LinkSource source, Activity activity) {
        this.kind = 9;
        this.payload = activity;
    }

    public ResultTask(ServiceBinder binder, AppDetails details, String str) {
        this.kind = 1;
        this.payload = binder;
    }

    public ResultTask(View view) {
        this.kind = 5;
        // A weak reference lets the view be collected before the task runs, and case 5 then
        // returns an empty string.
        this.payload = new WeakReference(view);
    }
}
