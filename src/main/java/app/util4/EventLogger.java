/*
 * One static flag, false until some code sets it.
 */
package app.util4;

/**
 * The switch of the app's event logging, which AppUtils2.isEnabled reads (the logger itself,
 * logEvent, sits in AppUtils2).
 */
public final class EventLogger {
    public static boolean enabled;
}
