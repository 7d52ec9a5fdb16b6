/*
 * Keeps the host delegate's enabledServices list in step with accessibility state. When enabled,
 * it reloads the list for every feedback type (mask -1, all bits set); otherwise it stores an
 * empty list.
 */
package app.ui.embedding;

import kotlin.collections.EmptyList;

public final class AccessibilityServicesListener implements android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener {
        public AccessibilityServicesListener(AccessibilityDelegate delegate) {
            host = delegate;
        }

        @Override
        public void onAccessibilityStateChanged(boolean enabled) {
            host.enabledServices = enabled
                    ? host.accessibilityManager.getEnabledAccessibilityServiceList(-1)
                    : EmptyList.INSTANCE;
        }

    public final AccessibilityDelegate host;
    }
