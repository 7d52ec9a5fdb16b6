// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package tb;

public final class c_2 {
    public final State e = new State();

    public static final class State {
        public boolean o;
    }
}
