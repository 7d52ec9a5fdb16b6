/*
 * Provides two shared, statically built callback instances. TaskCompletionSource passes
 * successCallback as the executor when it adds a completion listener.
 */
package tasks;

import handlers.FailureCallback;
import handlers.SuccessCallback;

public abstract class Callbacks {
    public static final SuccessCallback successCallback = new SuccessCallback(2);
    public static final FailureCallback failureCallback = new FailureCallback(4);
}
