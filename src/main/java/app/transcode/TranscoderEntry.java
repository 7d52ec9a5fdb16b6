/*
 * An immutable pairing of a data class with the Encoder used to write it.
 */
package app.transcode;

import com.bumptech.glide.load.Encoder;

public final class TranscoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public TranscoderEntry(Class cls, Encoder encoder) {
        this.dataClass = cls;
        this.encoder = encoder;
    }
}
