// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: a settings call that cannot be done.
package errors;

public final class SettingsException extends SdkException {
    public SettingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
