// Stand-in for the callback a TaskRunnable branch (kind 24) hands a key and its list of strings to;
// its library is not identified (nothing in the app starts that branch).
package results;

import java.util.List;

public interface ResultHandler {
    void handle(String key, List<String> items);
}
