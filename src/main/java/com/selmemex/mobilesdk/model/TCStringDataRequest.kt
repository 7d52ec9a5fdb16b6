package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable

/**
 * Holds the data of a TCString request.
 * @param core [CoreTCStringData]
 * @param oobAllowed [OOBTCStringData]
 * @param oobDisclosed [OOBTCStringData]
 * @param publisherTCData [PublisherTCStringData]
 */
@Serializable
data class TCStringDataRequest(
    val core: CoreTCStringData,
    val oobAllowed: OOBTCStringData?,
    val oobDisclosed: OOBTCStringData?,
    val publisherTCData: PublisherTCStringData?,
)
