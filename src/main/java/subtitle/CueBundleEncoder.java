/*
 * Encodes a group of items into a marshalled Parcel and writes it as one timed sample, or forwards
 * a stored payload to a callback. Each constructor fixes the type code, and that code picks the
 * branch in zza_6. Type 1 holds a c2_2 output, type 2 holds a GG, type 0 holds a URL, type 5 holds
 * a FrameSettings, and the int-only constructor leaves the payload null. timeOffsetUs and trackId
 * are shared by both branches.
 */
package subtitle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spanned;

import check.Checks;

import com.google.android.gms.internal.ads.Fk;
import com.google.android.gms.internal.ads.GG;
import com.google.android.gms.internal.ads.HG;
import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.Mn;
import com.google.android.gms.internal.ads.X1_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.jx;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.vk;

import frame.FrameSettings;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;

public final class CueBundleEncoder implements Mn {
    /**
     * Branch selector for zza_6: 1 runs the Parcel encoding, and every other value takes the
     * default branch.
     */
    public final int type;
    public Object payload; // type of the value depends on type
    public long timeOffsetUs;
    public int trackId;

    public CueBundleEncoder(int type) {
        this.type = type;
    }

    public CueBundleEncoder(c2_2 output, long timeOffsetUs, int trackId) {
        type = 1;
        this.payload = output;
        this.timeOffsetUs = timeOffsetUs;
        this.trackId = trackId;
    }

    /**
     * The fourth long argument is never read.
     */
    public CueBundleEncoder(GG gg, int trackId, long timeOffsetUs, long ignored) {
        type = 2;
        this.payload = gg;
        this.trackId = trackId;
        this.timeOffsetUs = timeOffsetUs;
    }

    /**
     * Fixes the offset at 10000 and the track id at 1, with a FrameSettings of frame type 1 as the
     * payload.
     */
    public CueBundleEncoder() {
        type = 5;
        FrameSettings frameSettings = new FrameSettings(1, null);
        Checks.checkArgument(1, "frameType");
        this.timeOffsetUs = 10000L;
        this.payload = frameSettings;
        this.trackId = 1;
    }

    public CueBundleEncoder(int trackId, URL uri, long timeOffsetUs) {
        this.type = 0;
        this.trackId = trackId;
        this.payload = uri;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public void zza_6(Object obj) {
        switch (this.type) {
            case 1:
                X1_2 cueGroup = (X1_2) obj;
                c2_2 output = (c2_2) this.payload;
                Kt.C(output.h);
                lx cues = cueGroup.a;
                // Sized to the element count; the list gets one Bundle per element, in list
                // iteration order.
                ArrayList arrayList = new ArrayList(cues.size());
                jx iterator = cues.listIterator(0);
                while (iterator.hasNext()) {
                    mk cue = (mk) iterator.next();
                    cue.getClass();
                    Bundle bundle = new Bundle();
                    CharSequence charSequence = cue.a;
                    // Text is written only when it is non-null, and span entries only when it is
                    // Spanned.
                    if (charSequence != null) {
                        bundle.putCharSequence(mk.p, charSequence);
                        if (charSequence instanceof Spanned) {
                            Spanned spanned = (Spanned) charSequence;
                            ArrayList spanBundles = new ArrayList();
                            // Each span class gets its own tag passed to vk.a (1, 2 or 3), and the
                            // first two also get a data Bundle.
                            for (Ik span : spanned.getSpans(0, spanned.length(), Ik.class)) {
                                span.getClass();
                                Bundle spanData = new Bundle();
                                spanData.putString(Ik.c, span.a);
                                spanData.putInt(Ik.d, span.b);
                                spanBundles.add(vk.a(spanned, span, 1, spanData));
                            }
                            for (dl span : spanned.getSpans(0, spanned.length(), dl.class)) {
                                span.getClass();
                                Bundle spanData = new Bundle();
                                spanData.putInt(dl.d, span.a);
                                spanData.putInt(dl.e, span.b);
                                spanData.putInt(dl.f, span.c);
                                spanBundles.add(vk.a(spanned, span, 2, spanData));
                            }
                            // These spans carry no extra data, so null is passed in place of a
                            // Bundle.
                            for (Fk span : spanned.getSpans(0, spanned.length(), Fk.class)) {
                                spanBundles.add(vk.a(spanned, span, 3, null));
                            }
                            // Key mk.q is left absent rather than stored as an empty list, so a
                            // reader must handle its absence.
                            if (!spanBundles.isEmpty()) {
                                bundle.putParcelableArrayList(mk.q, spanBundles);
                            }
                        }
                    }
                    bundle.putSerializable(mk.r, cue.b);
                    bundle.putSerializable(mk.s, cue.c);
                    bundle.putFloat(mk.u, cue.e);
                    bundle.putInt(mk.v, cue.f);
                    bundle.putInt(mk.w, cue.g);
                    bundle.putFloat(mk.x, cue.h);
                    bundle.putInt(mk.y, cue.i);
                    bundle.putInt(mk.z, cue.l);
                    bundle.putFloat(mk.A, cue.m);
                    bundle.putFloat(mk.B, cue.j);
                    bundle.putFloat(mk.C, cue.k);
                    // These two values are constants written for every element, whatever the
                    // element's fields hold.
                    bundle.putBoolean(mk.E, false);
                    bundle.putInt(mk.D, -16777216);
                    bundle.putInt(mk.F, cue.n);
                    bundle.putFloat(mk.G, cue.o);
                    Bitmap bitmap = cue.d;
                    // Bitmaps are stored as PNG bytes; PNG is lossless, so the quality argument 0
                    // is ignored.
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        Kt.c0(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                        bundle.putByteArray(mk.t, byteArrayOutputStream.toByteArray());
                    }
                    arrayList.add(bundle);
                }
                Bundle sampleBundle = new Bundle();
                sampleBundle.putParcelableArrayList("c", arrayList);
                sampleBundle.putLong("d", cueGroup.c);
                // The Parcel is recycled only after marshall has copied its contents into the byte
                // array. The length is used for both the buffer write and the sample metadata.
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(sampleBundle);
                byte[] bytes = parcel.marshall();
                parcel.recycle();
                int length = bytes.length;
                jq buffer = output.c;
                buffer.h(length, bytes);
                output.a.e(length, buffer);
                long sampleTimeUs = this.timeOffsetUs;
                long startTimeUs = cueGroup.b;
                // Example: with timeOffsetUs 1000 and start 500, the sample time is 1500 when
                // output.h.r is Long.MAX_VALUE. If output.h.r is 200, the sample time is 700 and
                // the offset is dropped. For the sentinel start, the offset alone is used.
                if (startTimeUs == -9223372036854775807L) {
                    Kt.c0(output.h.r == Long.MAX_VALUE);
                } else {
                    long offsetUs = output.h.r;
                    if (offsetUs == Long.MAX_VALUE) {
                        sampleTimeUs += startTimeUs;
                    } else {
                        sampleTimeUs = offsetUs + startTimeUs;
                    }
                }
                // Commits the sample with the derived time, the track id and the marshalled byte
                // length written above.
                output.a.f(sampleTimeUs, this.trackId, length, 0, null);
                break;
            // Type codes other than 1 cast obj to HG and the payload to GG.
            default:
                ((HG) obj).f((GG) this.payload, this.trackId, this.timeOffsetUs);
                break;
        }
    }
}
