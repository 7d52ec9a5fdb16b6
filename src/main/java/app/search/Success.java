/*
 * Result variant with no payload; every Success equals every other Success, and all of them share
 * Unit.INSTANCE's hash code.
 */
package app.search;

import kotlin.Unit;

public final class Success extends Result {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Unit value = Unit.INSTANCE;
        if (!value.equals(value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Unit.INSTANCE.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(value=kotlin.Unit), since that is Unit's toString.
        return "Success(value=" + Unit.INSTANCE + ")";
    }
}
