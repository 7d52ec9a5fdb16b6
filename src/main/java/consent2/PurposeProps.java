/*
 * Value object for one TCF purpose with its consent and legitimate-interest checkbox states.
 * equals and hashCode cover both flags and the purpose.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;

public final class PurposeProps {

    public final boolean checked;

    public final boolean legitimateInterestChecked;

    public final TCFPurpose purpose;

    public PurposeProps(boolean checked, boolean legitimateInterestChecked, TCFPurpose purpose) {
        this.checked = checked;
        this.legitimateInterestChecked = legitimateInterestChecked;
        this.purpose = purpose;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurposeProps)) {
            return false;
        }
        PurposeProps purposeProps = (PurposeProps) obj;
        return this.checked == purposeProps.checked && this.legitimateInterestChecked == purposeProps.legitimateInterestChecked && Hd.l.a(this.purpose, purposeProps.purpose);
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1231 (true) or 1237 (false); e.g. checked true, legitimate interest
        // false and purpose hash 0 give (1231*31+1237)*31 = 1221338.
        return this.purpose.hashCode() + ((((this.checked ? 1231 : 1237) * 31) + (this.legitimateInterestChecked ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "PurposeProps(checked=" + this.checked + ", legitimateInterestChecked=" + this.legitimateInterestChecked + ", purpose=" + this.purpose + ")";
    }
}
