// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: a finished job's outcome, handed to the listeners added.
package tasks;

import kotlin.jvm.functions.Function1;

public final class PendingTask {
    public final Object result;
    public final Exception exception;

    private PendingTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static PendingTask succeeded(Object result) {
        return new PendingTask(result, null);
    }

    public static PendingTask failed(Exception exception) {
        return new PendingTask(null, exception);
    }

    public PendingTask addSuccessListener(Function1<Object, ?> listener) {
        if (this.exception == null) {
            listener.invoke(this.result);
        }
        return this;
    }

    public PendingTask addFailureListener(Function1<Object, ?> listener) {
        if (this.exception != null) {
            listener.invoke(this.exception);
        }
        return this;
    }
}
