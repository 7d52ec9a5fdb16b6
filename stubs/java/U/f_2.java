package U;

import androidx.collection.MutableScatterSet;

import java.util.AbstractSet;

/**
 * Stand-in for a non-public internal of Compose runtime: a Set view over a scatter set.
 */
public abstract class f_2 extends AbstractSet {
    public MutableScatterSet a_2;
}
