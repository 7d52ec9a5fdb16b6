/*
 * ResultError that keeps a message in its own field, so Exception.getMessage returns null.
 */
package app.search;

public final class MessageError extends ResultError {
    public final String message;

    public MessageError(String message) {
        this.message = message;
    }
}
