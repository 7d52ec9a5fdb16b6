// Stand-in for the measurement service's network result listener (play-services-measurement
// internals, not public API).
package app.link;

import java.io.IOException;
import java.util.Map;

public interface ResultListener {
    void onResult(String name, int code, IOException exception, byte[] data, Map headers);
}
