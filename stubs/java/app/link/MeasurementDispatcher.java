// Stand-in for the measurement service's event scheduler (play-services-measurement internals, not
// public API): the service it logs into and the worker that runs its tasks in order.
package app.link;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MeasurementDispatcher {
    public AppMeasurement appMeasurement;
    private final Executor worker = Executors.newSingleThreadExecutor();

    public MeasurementDispatcher(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public Scheduler scheduler() {
        return worker::execute;
    }

    public interface Scheduler {
        void post(Runnable task);
    }
}
