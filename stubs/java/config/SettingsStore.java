// Stand-in for the settings store a TaskRunnable branch (kind 21) turns a flag off in; its library
// is not identified (nothing in the app starts that branch). It keeps the flags in memory.
package config;

import java.util.HashMap;

public final class SettingsStore {
    public final HashMap<String, Boolean> flags = new HashMap<>();

    public synchronized void put(String key, boolean value) {
        flags.put(key, value);
    }
}
