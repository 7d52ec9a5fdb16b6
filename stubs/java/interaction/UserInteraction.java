// Stand-in for the Usercentrics consent SDK's user interaction values (the SDK is not served by
// Maven Central), under the name the app's code gives them.
package interaction;

public enum UserInteraction {
    ACCEPT_ALL,
    DENY_ALL,
    GRANULAR,
    NO_INTERACTION
}
