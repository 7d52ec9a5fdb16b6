// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package na;

public final class U_2 {
    public U_2.Scope a_2;

    public interface Scope {
        U_2.Dispatcher b();
    }

    public interface Dispatcher {
        void c(Runnable task);
    }
}
