// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package zb;

public final class b_2 {
    public Logger d;

    public interface Logger {
        void c(String message, Throwable error);
    }
}
