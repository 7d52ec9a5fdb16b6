package app.transcode;

import codec.Decoder;

/**
 * Plain holder with no equals or hashCode, so two instances compare by identity only.
 */
public final class DecodePathKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final Decoder decoder;

    public DecodePathKey(Class dataClass, Class resourceClass, Decoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
