/*
 * Runs on a worker thread to download a JSON key set, pick out one entry and wake a thread that
 * waits on a shared lock. The caller owns the lock, the condition and keyHolder, and reads
 * keyHolder after it is woken. A failure is only logged, so the waiter must tell a missing key
 * from a found one by what keyHolder holds.
 */
package app.fendato;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Reads the OpenID key set for fetchOpenIdKey: stores the key of the given kid in keyHolder and
 * then signals the waiting caller, whether or not the read succeeded.
 */
public final class OpenIdKeyFetcher implements Runnable {
    public final URL url;
    public final Ref.ObjectRef keyHolder;
    public final String kid;
    public final ReentrantLock lock;
    public final Condition condition;

    public OpenIdKeyFetcher(URL url, Ref.ObjectRef keyHolder, String kid, ReentrantLock lock, Condition condition) {
        this.url = url;
        this.keyHolder = keyHolder;
        this.kid = kid;
        this.lock = lock;
        this.condition = condition;
    }

    @Override
    public final void run() {
        // Declared outside the try so that finally can disconnect it, and skip that step when
        // openConnection itself failed.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            StringBuilder data = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The newline each line lost is added back; the JSON parser treats it as
                // whitespace.
                data.append(line).append('\n');
            }
            reader.close();
            // Reads the kid's member of the top-level object as a string; after any failure
            // keyHolder keeps its earlier value.
            keyHolder.element = new JSONObject(data.toString()).optString(kid);
        } catch (Exception exception) {
            Log.d("OidcSecurityUtil", exception.getMessage() == null ? "Error getting public key" : exception.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Condition.signal needs the lock to be held, or it throws
            // IllegalMonitorStateException, so the lock is taken just for the signal and always
            // released.
            lock.lock();
            try {
                // signal wakes only one thread waiting on this condition.
                condition.signal();
            } finally {
                lock.unlock();
            }
        }
    }
}
