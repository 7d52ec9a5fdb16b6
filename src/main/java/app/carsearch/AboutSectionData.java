package app.carsearch;

import api.ResponseData;

import intrinsics.Equality;

import java.util.List;

/**
 * Response wrapper for the about-section query; the list is stored as given and compared by list
 * equality.
 */
public final class AboutSectionData implements ResponseData {
    public final List aboutSection;

    public AboutSectionData(List list) {
        this.aboutSection = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutSectionData)) {
            return false;
        }
        return Equality.areEqual(this.aboutSection, ((AboutSectionData) obj).aboutSection);
    }

    @Override
    public final int hashCode() {
        // Throws on a null list, while equals accepts null on both sides.
        return this.aboutSection.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(aboutSection=" + this.aboutSection + ")";
    }
}
