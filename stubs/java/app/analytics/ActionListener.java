// Stand-in for AndroidX ViewPager2's accessibility page action as R8 merged it (not public API):
// moves the pager to its next page.
package app.analytics;

import android.view.View;

public interface ActionListener {
    boolean performNextPage(View view);
}
