/*
 * Immutable pair of nullable Booleans for consent and legitimate interest. Null marks an entry
 * that was not set, and TCFConsentPayload.hasConsent treats a null on the provider side as
 * deferring to the consumer value.
 */
package consent;

import kotlin.jvm.internal.Intrinsics;

public final class TCFConsentValue {
  public final Boolean consent;
  public final Boolean legitimateInterest;

  public TCFConsentValue(Boolean consent, Boolean legitimateInterest) {
    this.consent = consent;
    this.legitimateInterest = legitimateInterest;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TCFConsentValue)) return false;
    TCFConsentValue other = (TCFConsentValue) obj;
    if (!Intrinsics.areEqual(this.consent, other.consent)) return false;
    if (!Intrinsics.areEqual(this.legitimateInterest, other.legitimateInterest)) return false;
    return true;
  }

  public final int hashCode() {
    Boolean consent = this.consent;
    // A null field hashes as 0, and the consent hash is multiplied by 31 before the
    // legitimate-interest hash is added.
    int result = (consent == null) ? 0 : consent.hashCode();
    result = result * 31;
    Boolean li = this.legitimateInterest;
    int liHash = (li == null) ? 0 : li.hashCode();
    return result + liHash;
  }

  public final String toString() {
    return "TCFConsentValue(consent=" + this.consent + ", legitimateInterest=" + this.legitimateInterest + ")";
  }
}
