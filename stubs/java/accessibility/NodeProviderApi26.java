// Stand-in for the platform provider that androidx.core's AccessibilityNodeProviderCompat builds
// from API 26 (a private nested class there): holds the compat object it was built for.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * No call reaches compat in this stub, while androidx.core's providers pass each call to it.
 */
public class NodeProviderApi26 extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProviderApi26(Object compat) {
        this.compat = compat;
    }
}
