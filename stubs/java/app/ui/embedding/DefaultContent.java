package app.ui.embedding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a non-public internal of Compose UI: the empty content a wrapped composition starts
 * with.
 */
public final class DefaultContent {
    public static final Function2 EMPTY = (composer, changed) -> Unit.INSTANCE;
}
