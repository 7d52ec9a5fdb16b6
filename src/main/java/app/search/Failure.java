/*
 * Result variant that carries a ResultError, with value equality and hashing based only on that
 * error.
 */
package app.search;

import java.util.Objects;

public final class Failure extends Result {
    public final ResultError error;

    public Failure(ResultError error) {
        super();
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) other;
        // Objects.equals accepts a null error on either side. The shown ResultError subclasses
        // keep Exception's identity equals, so two Failures are equal only when they share one
        // error object, such as CancelledError.INSTANCE.
        if (!Objects.equals(this.error, failure.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal errors give equal hashes, matching equals.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
