package androidx.preference;

import android.util.Log;

/**
 * The ad SDK's log and check helper, under the name the SDK's files use. Everything goes to the
 * "AppBrain" log tag.
 */
public final class i_2 {
    private static final String TAG = "AppBrain";

    private i_2() {
    }

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void c(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /**
     * Logs the message as an error, with the caller's stack, when the condition is false.
     */
    public static void d(String msg, boolean ok) {
        if (!ok) {
            Log.e(TAG, msg, new IllegalStateException(msg));
        }
    }

    public static void f(String msg) {
        Log.w(TAG, msg);
    }

    public static void g(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    /**
     * Logs the message as a warning when the condition is false.
     */
    public static void h(String msg, boolean ok) {
        if (!ok) {
            Log.w(TAG, msg);
        }
    }
}
