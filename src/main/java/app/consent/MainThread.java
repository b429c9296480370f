/*
 * Provides a main-looper Handler, an Executor that posts to it, and a check that throws off the
 * main thread.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class MainThread {

    static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Even when called on the main thread, execute runs the task later, not inline.
     */
    static final Executor EXECUTOR = HANDLER::post;

    private MainThread() {
    }

    static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
