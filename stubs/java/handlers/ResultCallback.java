// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the callbacks of a settings call by kind; 11 a success
// listener running the success callback, 12 a failure listener and 15 the failure callback, both
// handing the error to the caller's failure function.
package handlers;

import errors.FailureResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object callback;

    public ResultCallback(Object owner, int kind, Object callback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object result) {
        switch (this.kind) {
            case 11:
                ((Function0<Object>) this.callback).invoke();
                break;
            case 12:
                ((Function1<Object, Object>) this.callback).invoke(new FailureResult(result));
                break;
            default:
                Object error = result instanceof FailureResult ? ((FailureResult) result).error : result;
                ((Function1<Object, Object>) this.callback).invoke(error);
                break;
        }
        return Unit.INSTANCE;
    }
}
