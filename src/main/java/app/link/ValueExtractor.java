/*
 * Maps a ValueEntry to its value; other inputs throw ClassCastException.
 */
package app.link;

import java.util.function.Function;

public final class ValueExtractor implements Function {

    @Override
    public final Object apply(Object entry) {
        return ((ValueEntry) entry).value;
    }
}
