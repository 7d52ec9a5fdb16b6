// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central): an Ad
// Manager request, built with its builder.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
