/*
 * Field-less ResultError offered as one shared INSTANCE for reuse.
 */
package app.search;

public final class NoDataError extends ResultError {
    public static final NoDataError INSTANCE = new NoDataError();
}
