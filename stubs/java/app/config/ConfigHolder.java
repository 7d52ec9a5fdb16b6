// Stand-in for the measurement service's configuration holder (play-services-measurement
// internals, not public API); the built code only holds it.
package app.config;

public final class ConfigHolder {
}
