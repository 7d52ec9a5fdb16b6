// Stand-in for the Usercentrics consent SDK (not served by Maven Central): its entry point. It keeps
// the user's choice of the banner (UsercentricsBanner) in the app's storage and answers the ready
// call with it: consent is to be collected until a choice is stored, then the stored consents.
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences
import app.callbacks2.SwitchLambda
import consent2.ConsentAction
import consent2.UserConsentResponse
import na.L_2
import java.util.UUID

object Usercentrics {
    /** The template ids of the services this app's consent settings list. */
    @JvmField
    val SERVICES = listOf("diWdt4yLB", "cE0B0wy4Z", "42vRvlulK96R-F", "ocv9HNX_g", "S1_9Vsuj-Q", "S1pcEj_jZX", "HyeqVsdjWX")

    private val instance = UsercentricsSDK()
    private var context: Context? = null

    @JvmStatic
    fun getInstance(): UsercentricsSDK = instance

    @JvmStatic
    fun initialize(context: Context, options: UsercentricsOptions) {
        // The options are ignored here; the SDK takes its settings id from them, while this stub's
        // service list is fixed in SERVICES.
        this.context = context.applicationContext
    }

    /**
     * The SDK hands its ready state to its own callback (SwitchLambda kind 4), which passes the
     * status on to onSuccess; its failures go to the app's error callback.
     */
    @JvmStatic
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (com.usercentrics.sdk.errors.UsercentricsError) -> Unit) {
        val stored = storedConsents()
        val status = UsercentricsReadyStatus(stored == null, stored ?: emptyList<Any>())
        val state = object : L_2() {
            override fun b(): Any = status
        }
        // onSuccess runs at once on the caller's thread and onFailure is never called, whereas the
        // SDK calls back only after it has loaded its settings.
        SwitchLambda(4, onSuccess).invoke(Result.success(state))
    }

    /** Keeps the banner's answer: every service consented (accept all) or none (deny all). */
    @JvmStatic
    fun saveChoice(action: ConsentAction): UserConsentResponse {
        val prefs = prefs()
        val editor = prefs.edit()
        val controllerId = prefs.getString("controller_id", null) ?: UUID.randomUUID().toString()
        editor.putString("controller_id", controllerId)
        for (templateId in SERVICES) {
            editor.putBoolean(templateId, action == ConsentAction.ACCEPT_ALL)
        }
        editor.apply()
        return UserConsentResponse(action, storedConsents()!!, controllerId)
    }

    private fun storedConsents(): List<UsercentricsServiceConsent>? {
        val prefs = prefs()
        if (!prefs.contains("controller_id")) {
            return null
        }
        return SERVICES.map { UsercentricsServiceConsent(it, prefs.getBoolean(it, false)) }
    }

    private fun prefs(): SharedPreferences =
        context!!.getSharedPreferences("usercentrics", Context.MODE_PRIVATE)
}
