package runtime;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterSet;

/**
 * Stand-in for a non-public internal of Compose runtime (a recompose scope): its current token, the
 * values it tracked with their tokens, and its derived-state dependencies.
 */
public abstract class ScrollHolder {
    public int currentToken;
    public MutableObjectIntMap trackedValues;
    public MutableScatterSet dependencies;
}
