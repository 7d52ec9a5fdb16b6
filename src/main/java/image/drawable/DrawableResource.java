/*
 * Wraps a Drawable as an engine Resource whose behaviour is chosen by the kind code. Kind 0
 * handles an arbitrary drawable. Any non-zero kind treats the drawable as a GifDrawable and
 * reaches into its frame loader and decoder. initialize warms the bitmap for drawing, getSize
 * estimates the memory held, and recycle returns the GIF's bitmaps and buffers to their pools. get
 * hands out a fresh copy of the drawable when one can be made.
 */
package image.drawable;

import common.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.qp;

import decoding.GifDecoder;

import engine.Initializable;
import engine.Resource;

import app.shared.TaggedHolder;

import gif.FrameTarget;
import gif.GifDrawable;
import gif.GifFrameLoader;

import pool.BitmapPool;

public final class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;
    /**
     * A value of 0 means a plain drawable. Any other value requires a GifDrawable, because
     * getSize, getResourceClass and recycle cast to it for every non-zero kind.
     */
    public final int kind;

    public DrawableResource(Drawable drawable, int i) {
        this.kind = i;
        Preconditions.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void emptyHook() {
    }

    @Override
    public void initialize() {
        // Only kind 1 casts unconditionally; kind 0 and all other values fall to default, which
        // picks by runtime type and does nothing for drawables that are neither bitmaps nor GIFs.
        switch (this.kind) {
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof GifDrawable) {
                    ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
            case 1:
                ((GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
        }
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        if (i != 0) {
            GifFrameLoader frameLoader = (GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader;
            GifDecoder gifDecoder = frameLoader.decoder;
            // The GIF estimate adds the encoded data up to the buffer limit, one byte per pixel
            // index and four bytes per int in scratch. For example, a limit of 10000, 40000 pixels
            // and 4096 scratch ints give 66384 bytes before firstFrameSize is added.
            int limit = gifDecoder.rawData.limit() + gifDecoder.pixels.length;
            return (gifDecoder.scratch.length * 4) + limit + frameLoader.firstFrameSize;
        }
        Drawable drawable = this.drawable;
        // Assumes four bytes per pixel, so a 100×50 drawable counts 20000. Drawables without an
        // intrinsic size report -1, and the max keeps the result at least 1, as in -1 × 50 giving
        // -200 and reporting 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final void recycle() {
        int i = this.kind;
        // A plain drawable owns nothing pooled here, so nothing is released.
        if (i == 0) {
            return;
        }
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        // Playback is stopped and marked recycled before the loader is taken apart, and callbacks
        // are cleared so no frame listener is notified afterwards.
        gifDrawable.stop();
        gifDrawable.recycled = true;
        GifFrameLoader frameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
        frameLoader.callbacks.clear();
        Bitmap bitmap = frameLoader.firstFrame;
        if (bitmap != null) {
            frameLoader.bitmapPool.put(bitmap);
            frameLoader.firstFrame = null;
        }
        frameLoader.running = false;
        FrameTarget currentTarget = frameLoader.current;
        RequestManager requestManager = frameLoader.requestManager;
        // Each of the current, next and pending frame targets is cleared through the request
        // manager and then dropped, so none can deliver a frame later.
        if (currentTarget != null) {
            requestManager.clear(currentTarget);
            frameLoader.current = null;
        }
        FrameTarget nextTarget = frameLoader.next;
        if (nextTarget != null) {
            requestManager.clear(nextTarget);
            frameLoader.next = null;
        }
        FrameTarget pendingTarget = frameLoader.pending;
        if (pendingTarget != null) {
            requestManager.clear(pendingTarget);
            frameLoader.pending = null;
        }
        // The decoder's byte and int arrays go to the holder's second element and its previous
        // frame bitmap goes to the BitmapPool in the first element. The references are dropped
        // afterwards.
        GifDecoder gifDecoder = frameLoader.decoder;
        gifDecoder.header = null;
        byte[] bArr = gifDecoder.pixels;
        TaggedHolder taggedHolder = gifDecoder.bitmapProvider;
        if (bArr != null) {
            ((qp) taggedHolder.second).h(bArr);
        }
        int[] iArr = gifDecoder.scratch;
        if (iArr != null) {
            ((qp) taggedHolder.second).h(iArr);
        }
        Bitmap bitmap2 = gifDecoder.previousImage;
        if (bitmap2 != null) {
            ((BitmapPool) taggedHolder.first).put(bitmap2);
        }
        gifDecoder.previousImage = null;
        gifDecoder.rawData = null;
        gifDecoder.transparency = null;
        byte[] bArr2 = gifDecoder.block;
        if (bArr2 != null) {
            ((qp) taggedHolder.second).h(bArr2);
        }
        // Set last, once every target and buffer has been handed back.
        frameLoader.cleared = true;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A new drawable from the constant state gives each caller independent drawing state.
        // Without one, every caller shares this same instance.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
