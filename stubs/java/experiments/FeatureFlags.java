// Stand-in for the app's numbered experiment switches (read from Firebase Remote Config, which is
// not served by Maven Central): no experiment runs here, so a switch is off unless a caller turns
// it on.
package experiments;

import java.util.HashSet;

public final class FeatureFlags {
    public static final HashSet<Integer> enabled = new HashSet<>();

    public static boolean isEnabled(int flag) {
        return enabled.contains(flag);
    }
}
