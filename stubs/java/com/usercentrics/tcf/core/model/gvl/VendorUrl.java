// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.tcf.core.model.gvl;

public final class VendorUrl {
    /** Language id. */
    public String a_2;
}
