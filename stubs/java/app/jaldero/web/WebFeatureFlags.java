// Stand-in for androidx.webkit's internal flag of array-buffer web messages (webkit 1.7 and later,
// not served). The served webkit 1.4.0 reads every web message as a string, so the flag is off.
package app.jaldero.web;

enum WebFeatureFlags {
    ARRAY_BUFFER;

    boolean isSupported() {
        return false;
    }
}
