// Stand-in for the measurement service's main component (analytics: a plain stand-in).
package measurement;

import services.ServiceBase;

public class MeasurementService extends ServiceBase {
}
