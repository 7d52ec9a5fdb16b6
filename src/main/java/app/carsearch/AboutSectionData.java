/*
 * Response payload of the about-section query: it wraps the returned list of sections, and its
 * equality, hash and text form all go through that list.
 */
package app.carsearch;

import com.apollographql.apollo3.api.Query;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AboutSectionData implements Query.Data {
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
        return Intrinsics.areEqual(this.aboutSection, ((AboutSectionData) obj).aboutSection);
    }

    @Override
    public final int hashCode() {
        // Delegates to the list's own hash, so the list must be non-null here; equal lists give
        // equal hashes, as equals requires.
        return this.aboutSection.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(aboutSection=" + this.aboutSection + ")";
    }
}
