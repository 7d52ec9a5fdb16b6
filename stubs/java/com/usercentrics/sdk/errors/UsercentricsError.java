// Stand-in for the Usercentrics consent SDK (not served by Maven Central): an error of the SDK.
package com.usercentrics.sdk.errors;

public class UsercentricsError extends RuntimeException {
    public UsercentricsError(String message, Throwable cause) {
        super(message, cause);
    }
}
