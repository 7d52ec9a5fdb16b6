// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: a list of supported languages.
package config;

import java.util.ArrayList;
import java.util.List;

public final class OptionList {
    public List<Option> items = new ArrayList<>();
}
