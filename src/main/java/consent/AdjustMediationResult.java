/*
 * Immutable value pairing a name with a mediated flag; equality, hashing and text form are all
 * built from just these two fields.
 */
package consent;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustMediationResult {
  public final String name;
  public final boolean mediated;

  public AdjustMediationResult(String name, boolean mediated) {
    this.name = name;
    this.mediated = mediated;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AdjustMediationResult)) return false;
    AdjustMediationResult other = (AdjustMediationResult) obj;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (this.mediated != other.mediated) return false;
    return true;
  }

  public final int hashCode() {
    int result = name.hashCode();
    // Mixes the flag into the name hash with multiplier 31, using 1231 for true and 1237 for
    // false, as Boolean.hashCode does.
    result = result * 31 + (mediated ? 1231 : 1237);
    return result;
  }

  public final String toString() {
    return new StringBuilder("AdjustMediationResult(name=").append(name).append(", mediated=").append(mediated).append(')').toString();
  }
}
