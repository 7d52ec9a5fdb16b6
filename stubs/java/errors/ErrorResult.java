package errors;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a failed result.
 */
public final class ErrorResult {
    public final SdkException error;
    
    public ErrorResult(SdkException error) {
        this.error = error;
    }
}
