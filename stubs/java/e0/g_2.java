package e0;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for a non-public internal of Compose UI (a composed modifier element): its factory.
 */
public abstract class g_2 implements Modifier.Element {
    public Lambda c;
}
