/*
 * ResultError that keeps an Exception in a field, not as its Throwable cause.
 */
package app.search;

public final class ExceptionError extends ResultError {
    public final Exception exception;

    public ExceptionError(Exception exception) {
        this.exception = exception;
    }
}
