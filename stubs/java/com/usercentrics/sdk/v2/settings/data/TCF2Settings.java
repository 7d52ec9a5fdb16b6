// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.v2.settings.data;

/** TCF 2 settings: section titles of the vendor details and the legitimate-interest switch. */
public final class TCF2Settings {
    public boolean A;
    public String B;
    public String C;
    public String j;
    public String k;
    public String l_2;
    public String m;
    public String n;
}
