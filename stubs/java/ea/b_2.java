package ea;

import android.util.Log;

/**
 * Stand-in for an unidentified analytics library's event batch (named as the code names it): the
 * flush size h, the upload size f and the logger l_2 that TextFormatter.handleFlushResponse uses.
 */
public final class b_2 {
    public int h;
    public int f;
    public final Logger l_2 = new Logger();

    public b_2(int flushSize, int uploadSize) {
        this.h = flushSize;
        this.f = uploadSize;
    }

    public static final class Logger {
        public void a(String message) {
            Log.w("Analytics", message);
        }
    }
}
