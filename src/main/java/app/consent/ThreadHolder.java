package app.consent;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's threads: the main handler and one background thread, which keeps writes in order. */
final class ThreadHolder {

    static Handler mainHandler = MainThread.HANDLER;
    static Executor executor = Executors.newSingleThreadExecutor();

    private ThreadHolder() {
    }
}
