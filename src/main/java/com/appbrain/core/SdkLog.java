package com.appbrain.core;

import android.util.Log;

/**
 * The ad SDK's log and check helper. Everything goes to the "AppBrain" log tag.
 */
public final class SdkLog {
    private static final String TAG = "AppBrain";

    private SdkLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /**
     * Logs the message as an error, with the caller's stack, when the condition is false.
     */
    public static void errorUnless(String msg, boolean ok) {
        if (!ok) {
            Log.e(TAG, msg, new IllegalStateException(msg));
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    /**
     * Logs the message as a warning when the condition is false.
     */
    public static void warnUnless(String msg, boolean ok) {
        if (!ok) {
            Log.w(TAG, msg);
        }
    }
}
