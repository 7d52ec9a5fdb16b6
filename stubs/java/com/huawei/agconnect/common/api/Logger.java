/*
 * Stand-in for Huawei AGConnect's Logger (not served): the members the app calls, writing to the
 * Android log.
 */
package com.huawei.agconnect.common.api;

import android.util.Log;

public final class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
