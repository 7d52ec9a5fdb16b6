// Stand-in for the ad SDK's web view bridge (play-services-ads is not served by Maven Central).
package com.google.android.gms.internal.ads;

public class Uu extends Su {
}
