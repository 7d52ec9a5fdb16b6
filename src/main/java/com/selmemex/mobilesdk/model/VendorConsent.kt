package com.selmemex.mobilesdk.model

/**
 * Consent state of a single vendor.
 * @param vendorId id of the vendor.
 * @param hasConsent flag for giving vendor consent.
 */
data class VendorConsent(val vendorId: Int, val hasConsent: Boolean)
