// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.ArrayList;
import java.util.List;

/** A vendor of the TCF vendor list. */
public final class TCFVendor {
    /** IdAndName lists: data categories, legitimate interests, special purposes. */
    public List b = new ArrayList();
    public List k = new ArrayList();
    public List v = new ArrayList();
    public com.usercentrics.tcf.core.model.gvl.DataRetention u;
    public int d;
    /** IdAndName lists. */
    public List f = new ArrayList();
    public List i = new ArrayList();
    public List l_2 = new ArrayList();
    /** The vendor's VendorUrls. */
    public List w = new ArrayList();
}
