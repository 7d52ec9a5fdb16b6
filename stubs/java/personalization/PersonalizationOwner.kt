// Stand-ins for Firebase Remote Config's personalization logging (firebase-config is not served by
// Maven Central): the owner, its analytics collector and client; only the members the merged
// ActionTask touches.
package personalization

import android.os.Bundle

fun interface AnalyticsClient {
    fun logEvent(origin: String, params: Bundle, name: String)
}

class PersonalizationCollector(@JvmField val client: javax.inject.Provider<AnalyticsClient?>?) {
    /** The choice last logged for each parameter key. */
    @JvmField val map = HashMap<String, String>()
}

class PersonalizationOwner(@JvmField val analytics: PersonalizationCollector)
