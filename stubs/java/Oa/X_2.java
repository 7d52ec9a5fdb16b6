// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package Oa;

import java.util.List;

/** Details: a name, the disclosure URL and the disclosure entries. */
public final class X_2 {
    public final String name;
    public final String url;
    public final List<?> entries;

    public X_2(String name, String url, List<?> entries) {
        this.name = name;
        this.url = url;
        this.entries = entries;
    }
}
