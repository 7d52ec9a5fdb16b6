/*
 * Immutable value pairing an additional-consent string with a list of ad tech providers. Both
 * arguments are checked with Kotlin's checkNotNullParameter at construction, so equals, hashCode
 * and toString use them without further null checks.
 */
package consent2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdditionalConsentModeData {

    public final String acString;

    /**
     * Raw List, stored as given; the element type is not enforced here.
     */
    public final List adTechProviders;

    public AdditionalConsentModeData(String acString, List adTechProviders) {
        Intrinsics.checkNotNullParameter(acString, "acString");
        Intrinsics.checkNotNullParameter(adTechProviders, "adTechProviders");
        this.acString = acString;
        this.adTechProviders = adTechProviders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalConsentModeData)) {
            return false;
        }
        AdditionalConsentModeData additionalConsentModeData = (AdditionalConsentModeData) obj;
        return Intrinsics.areEqual(this.acString, additionalConsentModeData.acString) && Intrinsics.areEqual(this.adTechProviders, additionalConsentModeData.adTechProviders);
    }

    @Override
    public final int hashCode() {
        // Hash is acString's hash times 31 plus the list's hash; e.g. acString "a" (97) and an
        // empty list (1) give 97*31+1 = 3008.
        return this.adTechProviders.hashCode() + (this.acString.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdditionalConsentModeData(acString=");
        sb.append(this.acString);
        sb.append(", adTechProviders=");
        return sb.append(this.adTechProviders).append(')').toString();
    }
}
