// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central): an ad
// size, as the built code names it.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
