package com.selmemex.mobilesdk.model

import consent.PublisherTransparencyConsent

/**
 * Data class representing consent data.
 *  This data class has six properties:
 *
 * @param specialFeaturesAllowed is a Set of Int which represents the IDs of the special features allowed for consent.
 * @param purposesAllowed is a Set of Int which represents the IDs of the purposes allowed for consent.
 * @property purposesLegIntAllowed is a Set of Int which represents the IDs of the legitimate interests allowed for consent.
 * @property vendorsAllowed is a Set of Int which represents the IDs of the vendors allowed for consent.
 * @property vendorLegIntAllowed is a Set of Int which represents the IDs of the legitimate interests allowed for vendors.
 * @property publisherTransparencyConsent is an optional PublisherTransparencyConsent holding the publisher's
 *                                          transparency and consent data.
 */
data class ConsentData(
    val specialFeaturesAllowed: Set<Int>,
    val purposesAllowed: Set<Int>,
    val purposesLegIntAllowed: Set<Int>,
    val vendorsAllowed: Set<Int>,
    val vendorLegIntAllowed: Set<Int>,
    val publisherTransparencyConsent: PublisherTransparencyConsent?,
)
