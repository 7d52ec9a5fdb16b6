/*
 * Runs once a token is obtained: puts a Bearer authorization on the stored request, sends it with
 * Backend.call using the stored response type, and hands success and failure to adapters on the
 * background scheduler.
 */
package evreto;

import adapters.TaskAdapter;

import tasks.OnSuccessListener;
import tasks.Schedulers;
import tasks.Task;
import tasks.TaskCompletionSource;

import app.util2.ComponentWrapper;

import com.huawei.agconnect.common.api.Backend;
import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.credential.obs.o_2;

public final class TokenSuccessHandler implements OnSuccessListener {
    public final BaseRequest request;
    public final Class responseType;
    public final TaskCompletionSource task;

    public TokenSuccessHandler(BaseRequest baseRequest, Class responseType, TaskCompletionSource taskCompletionSource) {
        this.request = baseRequest;
        this.responseType = responseType;
        this.task = taskCompletionSource;
    }

    @Override
    public final void onSuccess(Object token) {
        // The token must be an o_2, or this cast throws ClassCastException; for a token string abc
        // the header value is Bearer abc.
        String tokenString = "Bearer " + ((o_2) token).getTokenString();
        this.request.setAuthorization(tokenString);
        Task call = Backend.call(this.request, 1, this.responseType);
        call.addOnSuccessListener(Schedulers.INSTANCE.background, new TaskAdapter(28, this));
        call.addOnFailureListener(Schedulers.INSTANCE.background, new ComponentWrapper(22, this));
    }
}
