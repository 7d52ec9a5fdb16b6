// Stand-in for the consent SDK's shared UI state (Usercentrics is not served): the dialog session on
// screen, the lazily made settings, and the pending callback.
package consent;

import kotlin.Lazy;

public final class ConsentState {
    public static Object current;
    public static Lazy settings;
    public static Object callback;

    private ConsentState() {
    }
}
