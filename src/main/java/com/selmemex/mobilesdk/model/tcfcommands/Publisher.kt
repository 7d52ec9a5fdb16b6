/*
 * Publisher consent and legitimate-interest flags by string key, plus custom purposes and
 * restrictions.
 */
package com.selmemex.mobilesdk.model.tcfcommands

data class Publisher(
        val consents : Map<String, Boolean>,
        val legitimateInterests: Map<String, Boolean>,
        val customPurpose : PairConsents?,
        val restrictions: Map<String, Map<String, Int>>
)
