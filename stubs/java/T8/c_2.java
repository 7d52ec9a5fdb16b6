// Stand-in for navigation-ui's AppBarConfiguration (androidx.navigation:navigation-ui is not served
// by Maven Central): the top-level destinations, where the toolbar shows no Up, and the fallback
// asked when Up has nowhere to go.
package T8;

import java.util.Set;

public final class c_2 {
    public final Set<Integer> topLevelDestinations;
    public final OnNavigateUpListener fallbackOnNavigateUpListener;

    public c_2(Set<Integer> topLevelDestinations, OnNavigateUpListener fallbackOnNavigateUpListener) {
        this.topLevelDestinations = topLevelDestinations;
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }

    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }
}
