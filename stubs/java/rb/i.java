// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package rb;

public class i {
    public A8.f_2 e;
    public Object h;
    public H3.g_2 n;

    public void a(H3.g_2 handler) {
        this.n = handler;
    }
}
