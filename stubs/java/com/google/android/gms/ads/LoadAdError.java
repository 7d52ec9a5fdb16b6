// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central): why an
// ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
