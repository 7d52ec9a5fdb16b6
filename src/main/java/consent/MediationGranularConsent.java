/*
 * Immutable set of five consent flags: an eea flag plus analytics storage, ad storage, ad user
 * data and ad personalization. Equality compares every flag, and the hash chains them in
 * declaration order, so two instances are equal exactly when all five flags match.
 */
package consent;

public final class MediationGranularConsent {
  public final boolean eea;
  public final boolean analyticsStorage;
  public final boolean adStorage;
  public final boolean adUserData;
  public final boolean adPersonalization;

  public MediationGranularConsent(boolean eea, boolean analyticsStorage, boolean adStorage, boolean adUserData, boolean adPersonalization) {
    this.eea = eea;
    this.analyticsStorage = analyticsStorage;
    this.adStorage = adStorage;
    this.adUserData = adUserData;
    this.adPersonalization = adPersonalization;
  }

  /**
   * Only eea, adUserData and adPersonalization have getters; analyticsStorage and adStorage are
   * read through their public fields.
   */
  public final boolean getAdPersonalization() { return this.adPersonalization; }

  public final boolean getAdUserData() { return this.adUserData; }

  public final boolean getEea() { return this.eea; }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof MediationGranularConsent)) return false;
    MediationGranularConsent other = (MediationGranularConsent) obj;
    if (this.eea != other.eea) return false;
    if (this.analyticsStorage != other.analyticsStorage) return false;
    if (this.adStorage != other.adStorage) return false;
    if (this.adUserData != other.adUserData) return false;
    if (this.adPersonalization != other.adPersonalization) return false;
    return true;
  }

  public final int hashCode() {
    // Each flag maps to 1231 for true or 1237 for false and is folded in with multiplier 31, so
    // the order of the flags affects the result.
    int result = (eea ? 1231 : 1237);
    result = result * 31 + (analyticsStorage ? 1231 : 1237);
    result = result * 31 + (adStorage ? 1231 : 1237);
    result = result * 31 + (adUserData ? 1231 : 1237);
    result = result * 31 + (adPersonalization ? 1231 : 1237);
    return result;
  }

  public final String toString() {
    return
        new StringBuilder("MediationGranularConsent(eea=").append(eea)
            .append(", analyticsStorage=").append(analyticsStorage)
            .append(", adStorage=").append(adStorage)
            .append(", adUserData=").append(adUserData).append(", adPersonalization=")
        .append(adPersonalization).append(')').toString();
  }
}
