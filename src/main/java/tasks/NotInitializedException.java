/*
 * IllegalStateException subtype whose constructors take a message, a cause, or a message with an
 * extra int.
 */
package tasks;

public final class NotInitializedException extends IllegalStateException {
    public static final int errorCode;

    static {
        errorCode = 0;
    }
    
    public NotInitializedException() {
    }
    
    /**
     * Appends a fixed hint about SDK initialization to message; message must be non-null because
     * concat is called on it.
     */
    public NotInitializedException(String message) {
        super(message.concat("\nDid you properly initialize the Criteo SDK ?\nPlease follow this step: https://publisherdocs.criteotilt.com/app/android/standalone/#sdk-initialization\n"));
    }

    public NotInitializedException(String message, int code) {
        super(message);
    }
    
    public NotInitializedException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public NotInitializedException(Throwable cause) {
        super(cause);
    }
}
