/*
 * Callback with a failure path taking an Exception and a success path taking the response String,
 * which may throw.
 */
package app.search;

import java.io.IOException;

public interface RequestCallback {
    void onFailure(Exception exception);

    void onSuccess(String response) throws IOException, InterruptedException;
}
