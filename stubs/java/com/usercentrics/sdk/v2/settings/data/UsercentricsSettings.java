// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsSettings {
    /** Language. */
    public String d;
    /** TCF 2 settings. */
    public TCF2Settings t;
}
