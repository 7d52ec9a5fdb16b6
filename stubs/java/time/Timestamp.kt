// Stand-in for the outside session tracker's timestamp (not in this tree): milliseconds since the
// epoch, now by default; only the members this merged class touches.
package time

class Timestamp(private val millis: Long = System.currentTimeMillis()) {
    /** Milliseconds are already in UTC, so the normalized timestamp has the same value. */
    fun normalized(): Timestamp = Timestamp(millis)

    fun millis(): Long = millis
}
