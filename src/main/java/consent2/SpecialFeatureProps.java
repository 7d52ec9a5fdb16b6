/*
 * Pairs a TCF special feature with its checked state, comparing and hashing both fields.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;

public final class SpecialFeatureProps {

    public final boolean checked;

    public final TCFSpecialFeature specialFeature;

    public SpecialFeatureProps(boolean checked, TCFSpecialFeature specialFeature) {
        this.checked = checked;
        this.specialFeature = specialFeature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialFeatureProps)) {
            return false;
        }
        SpecialFeatureProps specialFeatureProps = (SpecialFeatureProps) obj;
        return this.checked == specialFeatureProps.checked && Hd.l.a(this.specialFeature, specialFeatureProps.specialFeature);
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1231 or 1237 times 31; e.g. unchecked with feature hash 10 gives
        // 1237*31+10 = 38357.
        return this.specialFeature.hashCode() + ((this.checked ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "SpecialFeatureProps(checked=" + this.checked + ", specialFeature=" + this.specialFeature + ")";
    }
}
