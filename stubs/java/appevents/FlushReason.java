// Stand-in for facebook-core's FlushReason (Kotlin-internal in the served facebook-core).
package appevents;

/**
 * Only two values here; facebook-core's FlushReason also has EXPLICIT, SESSION_CHANGE and others.
 */
public enum FlushReason {
    TIMER,
    EVENT_THRESHOLD
}
