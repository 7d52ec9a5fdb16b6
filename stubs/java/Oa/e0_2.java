// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// merged by R8 under this name into the app's SwitchLambda: only the members that branch uses.
package Oa;

public final class e0_2 {
    public Object b;
    public A8.f_2 d;
}
