// Stand-in for the outside session tracker's storage (not in this tree), on SharedPreferences;
// only the members this merged class touches.
package sessions

import android.content.SharedPreferences

class SessionStore(@JvmField val preferences: Preferences) {
    class Preferences(private val preferences: SharedPreferences) {
        fun readString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

        fun writeString(key: String, value: String) {
            preferences.edit().putString(key, value).apply()
        }
    }
}
