// Stand-in for facebook-core's MetadataViewObserver (Kotlin-internal in the served facebook-core),
// which reads what the user types into input fields for advertising matching. No such data is
// collected here.
package viewtracking;

import android.view.View;

public final class ViewTracker {
    public void trackInput(View view) {
    }
}
