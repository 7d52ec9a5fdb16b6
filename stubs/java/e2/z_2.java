// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package e2;

public final class z_2 implements Runnable {
    public final int kind;
    public final Object payload;

    public z_2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
