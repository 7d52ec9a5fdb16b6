// Stand-in for the handler a TaskRunnable branch (kind 9) hands an Intent to; its origin is not
// identified (nothing in the app starts that branch).
package app.link;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
