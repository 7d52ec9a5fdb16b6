// Stand-in for the platform provider that androidx.core's AccessibilityNodeProviderCompat builds
// below API 26 (a private nested class there): holds the compat object it was built for.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * No call reaches compat in this stub, while androidx.core's providers pass each call to it.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProviderLegacy(Object compat) {
        this.compat = compat;
    }
}
