// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the client's UI state and the executor its jobs run on
// (here at once, on the calling thread).
package sdk;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import tasks.PendingTask;

public final class SdkClient {
    public final MutableStateFlow<Object> uiState = StateFlowKt.MutableStateFlow(null);
    private final Executor executor = new Executor();

    public Executor executor() {
        return this.executor;
    }

    public static final class Executor {
        public PendingTask submit(Callable<Object> job) {
            try {
                return PendingTask.succeeded(job.call());
            } catch (Exception e) {
                return PendingTask.failed(e);
            }
        }
    }
}
