// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package H6;

public final class E_2 implements ra.a {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void n(Object event) {
    }
}
