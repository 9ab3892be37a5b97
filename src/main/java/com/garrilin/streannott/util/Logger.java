/*
 * Wraps android.util.Log. Debug lines go out under the fixed Streannott tag or a caller's tag, and
 * errors go out with their stack trace.
 */
package com.garrilin.streannott.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Streannott";

    public static void log(String message) {
        // A null message prints as "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
