// Stand-in for an outside library's result receiver (not identified, not served): a result code
// with its data.
package app.analytics;

import android.os.Bundle;

public interface ActionHandler {
    void onResult(int code, Bundle bundle);
}
