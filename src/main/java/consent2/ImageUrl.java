/*
 * Image source given by a URL string. Two instances are equal exactly when their URL strings
 * match, and the hash is the string's own hash, so equal URLs map to the same key.
 */
package consent2;

import strings.StringFormatter;

public final class ImageUrl extends ImageSource {

    public static final ImageUrlCompanion Companion = new ImageUrlCompanion();

    public final String imageUrl;

    public ImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUrl)) {
            return false;
        }
        return Hd.l.a(this.imageUrl, ((ImageUrl) obj).imageUrl);
    }

    @Override
    public final int hashCode() {
        return this.imageUrl.hashCode();
    }

    /**
     * Produces "ImageUrl(imageUrl=...)", with the closing parenthesis appended through
     * StringFormatter.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageUrl(imageUrl=");
        return StringFormatter.appendString(sb, this.imageUrl, ')');
    }
}
