package bridges;

/**
 * Stand-in for the consent SDK's JavaScript bridge (the SDK is not served): the object a consent
 * web page talks to, bound to the SDK session.
 */
public final class SdkBridge {
    public final String session;

    public SdkBridge(String session) {
        this.session = session;
    }
}
