// Stand-in for an outside session tracker (not in this tree) that starts a session for a search
// term at most once a day; only the members this merged class touches.
package search

import sessions.SessionStore

class SearchSessionObserver(@JvmField val tracker: Tracker) {
    class Tracker(@JvmField val storage: Any) {
        /** Stores the session's start, which the next term is checked against. */
        fun startSession(millis: Long, term: String) {
            (storage as SessionStore).preferences.writeString("session_timestamp", millis.toString())
        }
    }
}
