/*
 * Both outcomes end in exactly one onResult call on the CallbackAdapter in target; neither method
 * reads kind.
 */
package callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback by kind; kind 23 reports whether the call succeeded (a 2xx answer) to its
 * CallbackAdapter, a failed call as no success.
 */
public final class CallResultHandler implements Callback {
    public final int kind;
    public final Object target;

    public CallResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((CallbackAdapter) this.target).onResult(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean success = response.isSuccessful();
        // Status is read before closing, and the response is closed before reporting, so it is
        // released even if onResult throws.
        response.close();
        ((CallbackAdapter) this.target).onResult(success);
    }
}
