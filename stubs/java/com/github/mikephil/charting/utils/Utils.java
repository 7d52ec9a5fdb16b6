// Stand-in for MPAndroidChart's Utils (not served by Maven Central): dp to pixels with the
// device's display density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {
    /**
     * Scales by the system density even before Utils.init, unlike MPAndroidChart, which returns dp
     * unchanged then.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
