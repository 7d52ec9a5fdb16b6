package app.link;

/**
 * Stand-in for a non-public internal of Play measurement in this package (ActionHolder's cached preference string and ValueHolder's session config read it): its shared preferences.
 */
public class PreferenceStore {
    public android.content.SharedPreferences preferences;
    
    public android.content.SharedPreferences getPreferences() {
        return preferences;
    }
}
