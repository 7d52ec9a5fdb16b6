package app.consent;

import android.util.Log;

import app.fendato.TextFormatter;

/**
 * Stand-in for the consent SDK's Adjust handler (the SDK is not served): only the logger that
 * TextFormatter.reportConsentFailure reaches through its cast.
 */
public class AdjustConsentHandler extends TextFormatter {
    public final Logger logger = new Logger();

    public AdjustConsentHandler() {
        super(0);
    }

    public static final class Logger {
        public void error(String message, Throwable cause) {
            Log.e("AdjustConsentHandler", message, cause);
        }
    }
}
