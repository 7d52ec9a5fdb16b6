// Stand-in for the measurement service's upload result handler (play-services-measurement
// internals, not public API).
package app.link;

import java.io.IOException;
import java.util.Map;

public interface ResponseDispatcher {
    void dispatch(boolean success, int code, IOException exception, byte[] data);

    void dispatch(String url, int status, IOException error, byte[] body, Map headers);
}
