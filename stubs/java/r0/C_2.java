// Stand-in for a non-public Compose internal that the merged SwitchLambda touches (no public
// counterpart): only the members that branch uses.
package r0;

public final class C_2 {
}
