// Stand-in for the measurement service's component base (play-services-measurement internals):
// its log.
package services;

import app.link.MeasurementLogger;

public abstract class ServiceBase {
    private final MeasurementLogger logs = new MeasurementLogger();

    public MeasurementLogger zzj() {
        return logs;
    }
}
