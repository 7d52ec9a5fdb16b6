// Stand-in for the measurement service's client-side event listener (play-services-measurement
// internals, not public API).
package app.link;

import android.os.Bundle;

public interface ClientListener {
    void logErrorEvent(String source, Bundle bundle, String name);
}
