/*
 * Logo configuration made of an image source, an alignment that may be null, and a height. This
 * constructor always leaves the height null, so equality in practice depends on the image and
 * alignment.
 */
package consent2;

public final class LogoSettings extends LogoBase {

    public final Alignment alignment;

    public final ImageSource image;

    public final Float heightInDp;

    public LogoSettings(ImageSource image, Alignment alignment) {
        Hd.l.f(image, "image");
        this.image = image;
        this.alignment = alignment;
        this.heightInDp = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoSettings)) {
            return false;
        }
        LogoSettings logoSettings = (LogoSettings) obj;
        return Hd.l.a(this.image, logoSettings.image) && this.alignment == logoSettings.alignment && Hd.l.a(this.heightInDp, logoSettings.heightInDp);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.image.hashCode() * 31;
        Alignment alignment = this.alignment;
        // A null alignment or height hashes as 0; e.g. image hash 5 with neither gives
        // (5*31+0)*31+0 = 4805.
        int hashCode2 = (hashCode + (alignment == null ? 0 : alignment.hashCode())) * 31;
        Float f = this.heightInDp;
        return hashCode2 + (f != null ? f.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LogoSettings(image=" + this.image + ", alignment=" + this.alignment + ", heightInDp=" + this.heightInDp + ")";
    }
}
