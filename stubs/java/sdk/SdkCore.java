package sdk;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): the SDK core and its initialisation.
 */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
    public static sdkapp.SdkApplication application;
    
    public static sdkapp.SdkApplication currentApplication() {
        return application;
    }
    
    /**
     * Does nothing here, while Usercentrics' initialize sets up the SDK.
     */
    public static void initialize(com.usercentrics.sdk.UsercentricsOptions options, android.content.Context context) {
    }
}
