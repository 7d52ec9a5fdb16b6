// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package uimodel;

import consent2.VendorProps;

/** The vendor shown in the details, with whether legitimate interest applies. */
public final class VendorData {
    public final VendorProps props;
    public final boolean legitimateInterestEnabled;

    public VendorData(VendorProps props, boolean legitimateInterestEnabled) {
        this.props = props;
        this.legitimateInterestEnabled = legitimateInterestEnabled;
    }
}
