/*
 * An immutable pairing of a resource class with its ResourceEncoder, which
 * QueryBuilder.findEncoder matches by class assignability.
 */
package app.transcode;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry {
    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class cls, ResourceEncoder encoder) {
        this.resourceClass = cls;
        this.encoder = encoder;
    }
}
