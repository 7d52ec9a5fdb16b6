// Stand-in for the measurement service's logger (play-services-measurement internals, not public
// API): nothing of it is called.
package app.link;

public final class MeasurementLogger {
}
