/*
 * Value object for one TCF vendor with its consent and legitimate-interest checkbox states. equals
 * and hashCode cover both flags and the vendor.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

public final class VendorProps {

    public final boolean checked;

    public final boolean legitimateInterestChecked;

    public final TCFVendor vendor;

    public VendorProps(boolean checked, boolean legitimateInterestChecked, TCFVendor vendor) {
        this.checked = checked;
        this.legitimateInterestChecked = legitimateInterestChecked;
        this.vendor = vendor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorProps)) {
            return false;
        }
        VendorProps vendorProps = (VendorProps) obj;
        return this.checked == vendorProps.checked && this.legitimateInterestChecked == vendorProps.legitimateInterestChecked && kotlin.jvm.internal.Intrinsics.areEqual(this.vendor, vendorProps.vendor);
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1231 (true) or 1237 (false); e.g. both flags false and vendor hash 0
        // give (1237*31+1237)*31 = 1227104.
        return this.vendor.hashCode() + ((((this.checked ? 1231 : 1237) * 31) + (this.legitimateInterestChecked ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "VendorProps(checked=" + this.checked + ", legitimateInterestChecked=" + this.legitimateInterestChecked + ", vendor=" + this.vendor + ")";
    }
}
