/*
 * Builds a consent snapshot from TCF purpose and vendor lists and answers whether a set of purpose
 * ids is granted. The constructor turns each list into an insertion-ordered map from id to a
 * TCFConsentValue. Each consent or legitimate-interest entry in that value stays null unless the
 * source item's matching flag is set. hasConsent checks each requested purpose id against the
 * purposes map, combining it with a provider value from the caller. It returns false at the first
 * id that fails.
 */
package consent;

import intrinsics.Equality;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import collections.AnalyticsHelper;
import collections.IterableHelper;
import collections.ListHelper;

public final class TCFConsentPayload {
  public static final TCFConsentPayloadCompanion Companion = new TCFConsentPayloadCompanion();
  public final boolean eea;
  public final LinkedHashMap purposes;
  public final LinkedHashMap vendors;

  public TCFConsentPayload(boolean eea, List purposesList, List vendorsList) {
    Equality.checkNotNullParameter(purposesList, "purposes");
    Equality.checkNotNullParameter(vendorsList, "vendors");
    Iterable purposesIterable = purposesList;
    // Capacity comes from mapCapacity of the list size, or of 10 if the size is unknown, and is
    // raised to at least 16.
    int capacity1 = AnalyticsHelper.mapCapacity(IterableHelper.collectionSizeOrDefault(purposesIterable, 10));
    if (capacity1 < 16) capacity1 = 16;
    LinkedHashMap purposesMap = new LinkedHashMap(capacity1);
    Iterator iter1 = purposesIterable.iterator();
    while (iter1.hasNext()) {
      Object item = iter1.next();
      TCFPurpose purpose = (TCFPurpose) item;
      Integer key = purpose.c;
      TCFConsentPayloadCompanion companion = Companion;
      companion.getClass();
      // The value e is kept only when h is true, and g only when i is true; otherwise that entry
      // stays null.
      Boolean consent = purpose.h ? purpose.e : null;
      Boolean legitimateInterest = purpose.i ? purpose.g : null;
      TCFConsentValue value = new TCFConsentValue(consent, legitimateInterest);
      // A repeated id overwrites the earlier value but keeps the map position of its first
      // occurrence.
      purposesMap.put(key, value);
    }
    Iterable vendorsIterable = vendorsList;
    int capacity2 = AnalyticsHelper.mapCapacity(IterableHelper.collectionSizeOrDefault(vendorsIterable, 10));
    if (capacity2 < 16) capacity2 = 16;
    LinkedHashMap vendorsMap = new LinkedHashMap(capacity2);
    Iterator iter2 = vendorsIterable.iterator();
    while (iter2.hasNext()) {
      Object item = iter2.next();
      TCFVendor vendor = (TCFVendor) item;
      Integer key = vendor.d;
      TCFConsentPayloadCompanion companion = Companion;
      companion.getClass();
      Boolean consent = vendor.m ? vendor.a_2 : null;
      Boolean legitimateInterest = vendor.n ? vendor.e : null;
      TCFConsentValue value = new TCFConsentValue(consent, legitimateInterest);
      vendorsMap.put(key, value);
    }
    this.eea = eea;
    this.purposes = purposesMap;
    this.vendors = vendorsMap;
  }

  /**
   * providerValue must be non-null, since its fields are read for every purpose id found in the
   * map.
   */
  public final boolean hasConsent(TCFConsentValue providerValue, int... purposeIds) {
    boolean result = true;
    int index = 0;
    // With no purpose ids the loop never runs and the method returns true.
    int count = purposeIds.length;
    while (index < count) {
      boolean granted;
      int pid = purposeIds[index++];
      Integer pidKey = pid;
      TCFConsentValue consumerValue = (TCFConsentValue) purposes.get(pidKey);
      // An id missing from purposes denies consent outright, whatever the provider value holds.
      if (consumerValue == null) {
        granted = false;
      } else {
        Integer[] specialPurposes = {1, 3, 4, 5, 6};
        List specialList = ListHelper.listOf(specialPurposes);
        boolean isSpecial = specialList.contains(pid);
        Boolean providerConsent = providerValue.consent;
        Boolean providerLi = providerValue.legitimateInterest;
        Boolean consumerConsent = consumerValue.consent;
        Boolean consumerLi = consumerValue.legitimateInterest;

        // Outside the listed purposes, a refused consent on both sides falls back to legitimate interest
        boolean skipFallback = false;
        if (!isSpecial) {
          Boolean falseVal = Boolean.FALSE;
          boolean bothFalse = false;
          // Example: purpose 2 with consumer (false, true) and provider (false, true) takes the
          // legitimate-interest path and is granted. Purpose 1 with the same values skips that
          // path and is denied, because its consent is false AND false.
          if (Equality.areEqual(consumerConsent, falseVal) && Equality.areEqual(providerConsent, falseVal)) {
            if (consumerLi != null) bothFalse = true;
            skipFallback = bothFalse;
          }
        }
        if (skipFallback) {
          // A null provider value leaves the consumer's legitimate interest to decide this id.
          granted = (providerLi == null) ? consumerLi : (providerLi && consumerLi);
        } else if (consumerConsent != null) {
          // A null provider consent defers to the consumer's consent; otherwise both must be true.
          granted = (providerConsent == null) ? consumerConsent : (providerConsent && consumerConsent);
        } else if (consumerLi != null) {
          // consumerLi is non-null on this path; a null provider value again leaves it to decide.
          granted = (providerLi == null) ? consumerLi : (providerLi && consumerLi);
        } else {
          granted = false;
        }
      }
      if (!granted) {
        result = false;
        break;
      }
    }
    return result;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TCFConsentPayload)) return false;
    TCFConsentPayload other = (TCFConsentPayload) obj;
    if (this.eea != other.eea) return false;
    if (!Equality.areEqual(this.purposes, other.purposes)) return false;
    if (!Equality.areEqual(this.vendors, other.vendors)) return false;
    return true;
  }

  public final int hashCode() {
    int result = eea ? 1231 : 1237;
    result = result * 31 + purposes.hashCode();
    result = result * 31 + vendors.hashCode();
    return result;
  }

  public final String toString() {
    return "TCFConsentPayload(eea=" + this.eea + ", purposes=" + this.purposes + ", vendors=" + this.vendors + ")";
  }
}
