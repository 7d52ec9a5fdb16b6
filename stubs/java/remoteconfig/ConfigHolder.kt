// Stand-in for Firebase Remote Config's fetched config (firebase-config is not served by Maven
// Central): the personalization assignments and the values per key.
package remoteconfig

import org.json.JSONObject

class ConfigHolder(@JvmField val assignments: JSONObject, @JvmField val values: JSONObject)
