/*
 * Gathers the context, the activity manager and the display metrics, and picks a memory factor
 * from the platform level and the device's low-RAM status.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator
{
    /**
     * Below API 26 the factor starts at 4; from API 26 it starts at 1.
     */
    public static final int defaultMemoryFactor = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final Context context;
    public final ActivityManager activityManager;
    public float memoryFactor = defaultMemoryFactor;
    public final ComponentWrapper screenMetrics;

    public MemorySizeCalculator(Context context)
    {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenMetrics = new ComponentWrapper(0, context.getResources().getDisplayMetrics());
        // Only from API 26 does a low-RAM device drop the factor to zero; older devices keep 4
        // even when low on RAM.
        if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            memoryFactor = 0.0f;
        }
    }
}
