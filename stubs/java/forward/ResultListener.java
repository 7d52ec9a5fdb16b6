// Stand-in for an outside helper whose origin is not in this tree: takes a result by its code.
package forward;

import java.io.Serializable;

public interface ResultListener {
    void deliver(int code, Serializable result);
}
