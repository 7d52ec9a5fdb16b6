/*
 * Holds the answer to a TCF ping command; nullable fields stay null when their source is missing.
 */
package com.selmemex.mobilesdk.model.tcfcommands

data class PingReturn(
        val gdprApplies: Boolean?,
        val cmpLoaded: Boolean,
        val cmpStatus: String?,
        val displayStatus: String?,
        val apiVersion: String?,
        val cmpVersion: Int?,
        val cmpId: Int?,
        val gvlVersion: Int?,
        val tcfPolicyVersion: Int?
)
