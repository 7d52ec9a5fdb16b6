/*
 * Builds a TCF ping answer from stored preferences, the database's vendor list version and the
 * status strings shared through DelegateImpl. executeCommand creates the storage objects from the
 * context, then runs getPingReturn in a coroutine and passes the result to the callback.
 */
package com.selmemex.mobilesdk.model.tcfcommands

import android.content.Context

import callbacks.PingReturnCallback

import core.DelegateImpl

import database.DatabaseManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger

import storage.SharedPreferencesStorage

class PingReturnHandler {
    internal suspend fun getPingReturn(
            dbManager: DatabaseManager?,
            sharedPrefsStorage: SharedPreferencesStorage?
    ): PingReturn {
        // What to do if we do not have these values?

        val gdprApplies: Boolean? = when (sharedPrefsStorage?.getGdprApplies() == 1) {
            // Only a stored value of 1 gives true; any other value, or no storage, gives false.
            true -> true
            false -> false
        }

        val cmpLoaded = DelegateImpl.cmpStatus == "LOADED"

        val cmpStatus = DelegateImpl.cmpStatus

        val displayStatus = DelegateImpl.displayStatus

        val apiVersion = "2"

        // Each preference read gives -1 when the key is absent and null when there is no storage.
        val cmpVersion: Int? = sharedPrefsStorage?.preferences?.getInt("IABTCF_CmpSdkVersion", -1)

        val cmpId: Int? = sharedPrefsStorage?.preferences?.getInt("IABTCF_CmpSdkID", -1)

        val gvlVersion = dbManager?.getGvlVersion()

        val tcfPolicyVersion = sharedPrefsStorage?.preferences?.getInt("IABTCF_PolicyVersion", -1)

        return PingReturn(gdprApplies, cmpLoaded, cmpStatus, displayStatus, apiVersion, cmpVersion, cmpId, gvlVersion, tcfPolicyVersion)
    }

    /**
     * Only a PingReturnCallback gets an answer; any other type, null included, is only logged.
     */
    fun executeCommand(pingReturnCallback: Any?, context: Context?) {
        val sharedPrefs = if (context != null) SharedPreferencesStorage(context) else null
        val dbManager = if (context != null) DatabaseManager(context.applicationContext) else null

        when (pingReturnCallback) {
            is PingReturnCallback -> {
                // The callback runs on a background dispatcher thread rather than the caller's,
                // and executeCommand returns before it does.
                GlobalScope.launch {
                    val pingReturn = getPingReturn(dbManager, sharedPrefs)
                    pingReturnCallback.onPingReturn(pingReturn)
                }
            }
            else -> Logger.e(this, "__tcfapi: pingReturn unexpected callback type.")
        }
    }


}
