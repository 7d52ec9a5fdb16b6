package errors;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its exception type.
 */
public class SdkException extends RuntimeException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
