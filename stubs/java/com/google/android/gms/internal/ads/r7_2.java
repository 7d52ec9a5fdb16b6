// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

public enum r7_2 {
    AD_FORMAT_TYPE_UNSPECIFIED, BANNER, INTERSTITIAL, NATIVE_APP_INSTALL, REWARD_BASED_VIDEO_AD
}
