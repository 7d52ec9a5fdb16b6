/*
 * Abstract checked-exception base for the result errors, with no-argument, message, and
 * message-plus-cause constructors.
 */
package app.search;

public abstract class ResultError extends Exception {
    public ResultError() {
    }

    public ResultError(String message) {
        super(message);
    }

    public ResultError(String message, Throwable cause) {
        super(message, cause);
    }
}
