// Stand-in for the measurement service's upload result handler (play-services-measurement
// internals, not public API).
package app.link;

import java.io.IOException;

public interface ResponseDispatcher {
    void dispatch(boolean success, int code, IOException exception, byte[] data);
}
