// Stand-in for a non-public Compose internal that the merged SwitchLambda touches (no public
// counterpart): only the members that branch uses.
package l0;

import androidx.compose.ui.graphics.Shape;

/** The settings of a simple graphics layer, as R8 left them in fields. */
public final class P_2 {
    public float N, O, P, Q, R, S, T, U, V, W;
    public long X;
    public Shape Y;
    public boolean Z;
    public long a0, b0;
    public int c0;
}
