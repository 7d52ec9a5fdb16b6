/*
 * Field-less ResultError offered as one shared INSTANCE for reuse.
 */
package app.search;

public final class CancelledError extends ResultError {
    public static final CancelledError INSTANCE = new CancelledError();
}
