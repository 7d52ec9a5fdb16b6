/*
 * An immutable holder tying a data class and a resource class to the ResourceDecoder that turns
 * one into the other.
 */
package app.transcode;

import com.bumptech.glide.load.ResourceDecoder;

public final class DecodePathKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public DecodePathKey(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
