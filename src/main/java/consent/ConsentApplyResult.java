/*
 * Immutable result of applying consent. It holds a required name and a mediated flag, plus an
 * optional template id, an optional consent Boolean and an optional granular consent. A bit mask
 * passed to the constructor can force the optional fields to null. Equality, hashing and text form
 * cover all five fields.
 */
package consent;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentApplyResult {
  public final String name;
  public final boolean mediated;
  public final String templateId;
  public final Boolean consent;
  public final MediationGranularConsent granularConsent;

  /**
   * Bits 4, 8 and 16 of seen each null out one optional argument, whatever value was passed; for
   * example, seen = 12 clears templateId and consent but keeps granularConsent.
   */
  public ConsentApplyResult(String name, boolean mediated, String templateId, Boolean consent, MediationGranularConsent granularConsent, int seen) {
    Intrinsics.checkNotNullParameter(name, "name");
    if ((seen & 4) != 0) templateId = null;
    if ((seen & 8) != 0) consent = null;
    if ((seen & 16) != 0) granularConsent = null;
    this.name = name;
    this.mediated = mediated;
    this.templateId = templateId;
    this.consent = consent;
    this.granularConsent = granularConsent;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ConsentApplyResult)) return false;
    ConsentApplyResult other = (ConsentApplyResult) obj;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (this.mediated != other.mediated) return false;
    if (!Intrinsics.areEqual(this.templateId, other.templateId)) return false;
    if (!Intrinsics.areEqual(this.consent, other.consent)) return false;
    if (!Intrinsics.areEqual(this.granularConsent, other.granularConsent)) return false;
    return true;
  }

  public final int hashCode() {
    int result = name.hashCode();
    result = result * 31 + (mediated ? 1231 : 1237);
    result = result * 31;
    String templateId = this.templateId;
    // A null optional field adds 0 before the next multiply by 31, so the hash stays defined when
    // the mask has cleared that field.
    int tplHash = (templateId == null) ? 0 : templateId.hashCode();
    int result2 = result + tplHash;
    result2 = result2 * 31;
    Boolean consent = this.consent;
    int consentHash = (consent == null) ? 0 : consent.hashCode();
    int result3 = result2 + consentHash;
    result3 = result3 * 31;
    MediationGranularConsent granular = this.granularConsent;
    int granularHash = (granular == null) ? 0 : granular.hashCode();
    return result3 + granularHash;
  }

  public final String toString() {
    return "ConsentApplyResult(name=" + this.name + ", mediated=" + this.mediated + ", templateId=" + this.templateId + ", consent=" + this.consent + ", granularConsent=" + this.granularConsent + ")";
  }
}
