package experiments;

import java.util.HashSet;

/**
 * The app's experiment switches by number. The remote experiments service is not part of this
 * build, so a switch is off unless it has been turned on.
 */
public final class FeatureFlags {
    public static final HashSet<Integer> enabled = new HashSet<>();

    public static boolean isEnabled(int flag) {
        return enabled.contains(flag);
    }
}
