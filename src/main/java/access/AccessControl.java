/*
 * Decides whether a network-needing screen may open by asking the platform connectivity service,
 * reached through the application-wide context, for the active network.
 */
package access;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tabs.PermissionState;

import com.jaldero.lib.AppDelegate;

/**
 * Whether a screen that needs the network may open: only while the device has a connected
 * network. The caller names what asks (4: the feedback page).
 */
public final class AccessControl {
    /**
     * One instance per process, created when the class loads.
     */
    public static final PermissionState state = new PermissionState();

    public static boolean isAllowed(int feature) {
        ConnectivityManager manager = (ConnectivityManager) AppDelegate.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null and is refused, and a network that exists but is not
        // connected is refused too.
        return network != null && network.isConnected();
    }
}
