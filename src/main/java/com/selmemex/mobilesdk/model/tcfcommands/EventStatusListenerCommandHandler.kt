/*
 * Handles TCF event-listener commands. Adding and removing a listener first reject any version
 * above 2. A companion-level map links listener IDs to callbacks. After a save, notify walks that
 * map and hands each callback TC data built from the accepted consent categories and the vendor
 * list.
 */
package com.selmemex.mobilesdk.model.tcfcommands

import callback.TcfCallback
import consent.ConsentData
import logging.SdkLogger
import vendor.VendorList

class EventStatusListenerCommandHandler {

    private var callbackList: MutableMap<String, TcfCallback> = mutableMapOf()

    suspend fun addListener(version: Int, listener: Any?, callback: Any?) {

        if(version > 2){
            SdkLogger.logError(this, "__tcfapi: version is not supported.")
            return
        }
        SdkLogger.logError(this, "__tcfapi: getTCFData unexpected callback type.")
    }

    fun removeListener(version: Int, callback: Any?, listenerId: Any?) {
        if(version > 2){
            SdkLogger.logError(this, "__tcfapi: version no supported.")
            return
        }

        when (listenerId) {
            is String -> listenerId

            else -> Unit
        }
        SdkLogger.logError(this, "__tcfapi: removeEventListener unexpected callback type.")
    }

    companion object {

        /* Dispatch change by notifying all the listeners in memory */
        private var callbackList: MutableMap<String, TcfCallback> = mutableMapOf()
        /**
         * Returns at once if either input is null. The debug log fires for every event with both
         * inputs present, but callbacks run only when isSaveAction is true.
         */
        suspend fun notify(
            isSaveAction: Boolean,
            acceptedCategories: ConsentData?,
            vendors: VendorList?,
        ) {
            acceptedCategories ?: return
            vendors ?: return
            SdkLogger.logDebug(this, "__tcfapi: Event happened, callbacks notified")
            if (!isSaveAction) return
            callbackList.forEach {
                // getTcData is called once per map entry, and any result gets that entry's key as
                // its listenerId, so each callback sees its own ID. A null result is passed on to
                // the callback as null.
                val tcData = TCDataHandler().getTcData(
                    acceptedCategories,
                    vendors
                )?.apply {
                    listenerId = it.key
                }
                it.value.call(tcData)
            }
        }
    }
}
