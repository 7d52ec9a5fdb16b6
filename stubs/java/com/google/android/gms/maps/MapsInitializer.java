// Stand-in for Google Maps: there is nothing to initialize, so it reports success (0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
