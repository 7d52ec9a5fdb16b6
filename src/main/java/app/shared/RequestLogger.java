/*
 * Keeps a per-instance tag and string buffer beside a static cache and lock shared by all
 * instances. appendEntry rejects a null key or value, then calls flush, which enters and leaves
 * the SDK behaviors lock.
 */
package app.shared;

import intrinsics.Equality;

import java.util.HashMap;

import sdk.SdkConfig;
import support.Companion;

public final class RequestLogger {
    public static final Companion lock = new Companion(1);
    public static final HashMap sessionCache = new HashMap();
    public final String tag;
    public StringBuilder buffer;

    {
        Checks.requireNotEmpty("Request", "tag");
        this.tag = Equality.join("Request", "FacebookSDK.");
        this.buffer = new StringBuilder();
    }

    public final void appendEntry(Object value, String key) {
        Equality.requireNotNull(key, "key");
        Equality.requireNotNull(value, "value");
        flush();
    }

    public final void flush() {
        SdkConfig config = SdkConfig.INSTANCE;
        // The empty block only acquires and releases the lock, so it waits while another thread
        // holds it.
        synchronized (SdkConfig.behaviorsLock) {}
    }
}
