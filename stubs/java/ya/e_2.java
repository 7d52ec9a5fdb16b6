// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package ya;

public final class e_2 {
    public final Throwable error;

    public e_2(Throwable error) {
        this.error = error;
    }
}
