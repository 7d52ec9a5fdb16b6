/*
 * Builds a TCData snapshot of the stored consent state and passes it to a TcDataCallback.
 * executeCommand creates the preference and database wrappers from the context and calls
 * getTcData. getTcData reads IABTCF keys from shared preferences, turns bit strings into
 * id-to-boolean maps with parseBinary, and decodes the stored TC string for out-of-band and
 * publisher-restriction data. An optional IntArray of vendor ids narrows the vendor-keyed maps.
 * Decoding runs on the IO dispatcher and assembly runs on Main, and any exception ends in a null
 * result.
 */
package com.selmemex.mobilesdk.model.tcfcommands

import android.content.Context
import callbacks.TcDataCallback
import database.DatabaseManager
import decoder.TcStringDecoder
import info.BuildInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.TcLogger
import preferences.TcSharedPreferences
import state.SdkState

internal class TCDataHandler {

    /**
     * parse 0001 String into Map
     */
    fun parseBinary(string: String?, vendors: IntArray?): Map<String, Boolean> {
        // A null or empty string gives an empty map, even when vendor ids were requested.
        if (string.isNullOrEmpty()) {
            return emptyMap()
        }
        // Without a filter, each character becomes a 1-based key, so "101" gives {"1": true, "2":
        // false, "3": true}.
        return if (vendors.isNullOrEmpty()) {
            string
                .mapIndexed { index, char ->
                    (index + 1).toString() to (char == '1')
                }
                .toMap()
        } else {
            // Each requested id reads the character at index id-1, and ids past the end map to
            // false, so "101" with [3, 5] gives {"3": true, "5": false}.
            vendors.map { Pair(it.toString(), if (it <= string.length) { string[it - 1] == '1' } else false) }.toMap()
        }
    }

    /**
     * Returns vendor id to membership in the decoded consent set (isConsents true) or
     * legitimate-interest out-of-band set. The keys are the requested vendors if any were given,
     * otherwise every vendor id from the database.
     */
    private suspend fun parseOOBData(isConsents: Boolean, vendors: IntArray?, databaseManager: DatabaseManager?, tcSharedPreferences: TcSharedPreferences?): Map<String, Boolean> {
        // A missing preferences object or TC string, or a failed decode, leaves outOfBandData null
        // and so an empty result.
        val outOfBandData = tcSharedPreferences?.getTcString()?.let {
            TcStringDecoder(8).decode(it)
        }
        val oobSet = if (outOfBandData == null) {
            null
        } else if (isConsents) {
            outOfBandData.consentOutOfBand?.getValues()
        } else {
            outOfBandData.legitimateInterestOutOfBand?.getValues()
        }

        // With no out-of-band set, the result is empty even when vendors were requested.
        if (oobSet.isNullOrEmpty()) {
            return emptyMap()
        }

        if (!vendors.isNullOrEmpty()) {
            return vendors.map { Pair(it.toString(), it in oobSet) }.toMap()
        }

        if (databaseManager == null) {
            return emptyMap()
        }

        // A null id list from the database also yields an empty map.
        return databaseManager.getVendorIds()?.map { Pair(it.toString(), it in oobSet) }?.toMap() ?: emptyMap()
    }

    /**
     * Maps purpose id to a map of vendor id to restriction type, with 3 used when an entry has no
     * type. For example, purpose 2 with vendors [1, 4] of type 0 and purpose 2 with [5] of type 1
     * gives {"2": {"1": 0, "4": 0, "5": 1}}. When two entries share a vendor, the later entry's
     * type wins, and an entry without vendors adds an empty map.
     */
    fun parsePublisherRestrictions(vendors: IntArray?, tcSharedPreferences: TcSharedPreferences?): Map<String, Map<String, Int>> {
        val allPublisherRestrictionEntries = tcSharedPreferences?.getTcString()?.let {
            TcStringDecoder(8).decode(it)?.publisherRestrictions?.getEntries()
        }
        // No preferences, no string or no entries gives an empty map.
        if (allPublisherRestrictionEntries.isNullOrEmpty()) {
            return emptyMap()
        }
        // Entries with the same purpose id are merged into one vendor map per purpose.
        return allPublisherRestrictionEntries.map { entry ->
            Pair(entry.purposeId.toString(), entry.vendors?.map { it.toInt() }?.let {
                // without a filter every vendor is kept
                it.filter { vendor -> vendors == null || vendor in vendors }
            }?.map { it.toString() to (entry.restrictionType ?: 3) }?.toMap() ?: emptyMap())
        }.groupBy({ it.first }, { it.second }).mapValues { (_, maps) -> maps.reduce { merged, next -> merged + next } }
    }

    /**
     * Only an IntArray parameter filters the vendor data, and any other value gets the full data.
     * A null context leaves both wrappers null, so getTcData sees no GDPR flag and returns the
     * short form.
     */
    suspend fun executeCommand(parameter: Any?, callback: Any?, context: Context?) {
        val tcSharedPreferences = if (context != null) {
            TcSharedPreferences(context)
        } else {
            null
        }
        val databaseManager = if (context != null) {
            // The database is opened on the application context rather than the caller's context.
            DatabaseManager(context.applicationContext)
        } else {
            null
        }
        if (callback is TcDataCallback) {
            if (parameter !is IntArray) {
                // The assembled TCData, null after a parsing error, goes to the callback.
                callback.sendTcData(getTcData(databaseManager, tcSharedPreferences))
                TcLogger.debug(this, "__tcfapi: Sent callback for getTCFData.")
            } else {
                callback.sendTcData(getTcData(databaseManager, tcSharedPreferences, parameter))
                TcLogger.debug(this, "__tcfapi: Sent callback for filtered getTCFData.")
            }
        } else {
            // A callback of any other type is never invoked, so the caller receives nothing.
            TcLogger.error(this, "__tcfapi: getTCFData unexpected callback type.")
        }
    }

    /**
     * Returns null only when parsing inside the IO/Main block throws, and otherwise returns a
     * TCData.
     */
    suspend fun getTcData(
        databaseManager: DatabaseManager?,
        tcSharedPreferences: TcSharedPreferences?,
        vendors: IntArray? = null
    ): TCData? {
        val tcString = tcSharedPreferences?.getTcString()
        // -1 is returned when no CMP SDK id is stored.
        val cmpId = tcSharedPreferences?.sharedPreferences?.getInt("IABTCF_CmpSdkID", -1)
        val cmpVersion = BuildInfo.cmpVersion
        val isServiceSpecific = true
        // -1 marks a value that is not stored
        val useNonStandardStacks = tcSharedPreferences?.sharedPreferences?.getInt("IABTCF_UseNonStandardStacks", -1)?.takeIf { it != -1 } == 1
        val publisherCountryCode = tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PublisherCC", null)
        // Only a stored value of exactly 1 counts as subject to GDPR, so missing preferences also
        // take the early-return path.
        val isUserInSubjectToGdpr = tcSharedPreferences?.getGdprApplies() == 1
        // As with the stacks flag, only a stored 1 yields true.
        val purposeOneTreatment = tcSharedPreferences?.sharedPreferences?.getInt("IABTCF_PurposeOneTreatment", -1) == 1
        // Outside GDPR, the result carries only the version, CMP id, CMP version and the false
        // flag, and nothing is decoded.
        if (!isUserInSubjectToGdpr) {
            return TCData(
                null,
                2,
                cmpId,
                cmpVersion,
                isUserInSubjectToGdpr,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
        // The status values are read from SdkState once, before switching threads.
        val eventStatus = SdkState.eventStatus
        val cmpStatus = SdkState.cmpStatus
        // Declared as var because it is assigned inside the nested context lambdas. It stays null
        // if an exception is thrown.
        var tcData: TCData? = null
        // Both out-of-band lookups decode the TC string and may query the database, so they run on
        // IO.
        withContext(Dispatchers.IO) {
            try {
                val oobConsent = parseOOBData(true, vendors, databaseManager, tcSharedPreferences)
                val oobInterest = parseOOBData(false, vendors, databaseManager, tcSharedPreferences)
                val oob = OutOfBand(oobConsent, oobInterest)
                // withContext suspends until this block finishes, so tcData is set before the
                // return below.
                withContext(Dispatchers.Main) {
                    val purposesConsent = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PurposeConsents", null), null)
                    val purposesInterest = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PurposeLegitimateInterests", null), null)
                    val purposes = PairConsents(purposesConsent, purposesInterest)

                    // Only the vendor maps and publisher restrictions honour the vendor filter,
                    // while the purpose, special-feature and publisher maps are never filtered.
                    val vendorsConsent = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_VendorConsents", null), vendors)
                    val vendorsInterest = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_VendorLegitimateInterests", null), vendors)
                    val vendorsPair = PairConsents(vendorsConsent, vendorsInterest)

                    val specialFeatures = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_SpecialFeaturesOptIns", null), null)

                    val publisherConsents = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PublisherConsent", null), null)
                    val publisherLegInt = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PublisherLegitimateInterests", null), null)
                    val customPurposeConsents = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PublisherCustomPurposesConsents", null), null)
                    val customPurposeLegInt = parseBinary(tcSharedPreferences?.sharedPreferences?.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", null), null)
                    val customPurposes = PairConsents(customPurposeConsents, customPurposeLegInt)
                    val publisherRestrictions = parsePublisherRestrictions(vendors = vendors, tcSharedPreferences = tcSharedPreferences)
                    val custom = Publisher(publisherConsents, publisherLegInt, customPurposes, publisherRestrictions)
                    val gppString = tcSharedPreferences?.getGppString()
                    // Assigned only as the last step, so a failure earlier in either block never
                    // exposes a partly built object.
                    tcData = TCData(
                        tcString,
                        2,
                        cmpId,
                        cmpVersion,
                        isUserInSubjectToGdpr,
                        eventStatus,
                        cmpStatus,
                        isServiceSpecific,
                        useNonStandardStacks,
                        publisherCountryCode,
                        purposeOneTreatment,
                        oob,
                        purposes,
                        vendorsPair,
                        specialFeatures,
                        custom,
                        "",
                        gppString
                    )
                }
            } catch (e: Exception) {
                // Errors from decoding, the database or preference reads are logged here and not
                // rethrown.
                TcLogger.error(
                    this,
                    "Get TCData parsing error: ${e.localizedMessage}."
                )
            }
        }
        return tcData
    }
}
