// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.List;

public final class od_2 {
    // Open ad sessions of the JavaScript session service, by ad session id.
    public final HashMap<String, Du> d = new HashMap<>();

    public static void t(od_2 service, String adSessionId) {
        service.d.put(adSessionId, new Du());
    }

    public od_2(Object callback, List<r7_2> adFormats, K6_2 connection, P6_2 networkState, int kind) {
    }
}
