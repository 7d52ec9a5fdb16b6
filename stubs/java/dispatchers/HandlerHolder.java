package dispatchers;

import android.os.Handler;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines (the Android handler dispatcher): its
 * handler.
 */
public abstract class HandlerHolder {
    public Handler handler;
}
