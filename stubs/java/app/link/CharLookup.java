// Stand-in for the measurement service's consent code lookup: "+" policy, "0" denied, "1" granted,
// anything else uninitialized.
package app.link;

public final class CharLookup {
    public static CharState stateFor(char code) {
        switch (code) {
            case '+':
                return CharState.POLICY;
            case '0':
                return CharState.DENIED;
            case '1':
                return CharState.GRANTED;
            default:
                return CharState.UNINITIALIZED;
        }
    }
}
