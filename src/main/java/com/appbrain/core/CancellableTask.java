package com.appbrain.core;

/**
 * A page load that ends once: loaded, failed or cancelled (DelayedTask kind 1 cancels it when
 * its time is up, CancelListener when its dialog is cancelled). Until it ends, AdRegistry.pending
 * keeps it reachable.
 */
final class CancellableTask {
    boolean finished;
    Runnable loadedCallback;
    private final Runnable failedCallback;

    CancellableTask(Runnable failedCallback) {
        this.failedCallback = failedCallback;
        AdRegistry.pending.add(this);
    }

    void cancel() {
        finished = true;
        AdRegistry.pending.remove(this);
    }

    static void markLoaded(CancellableTask task) {
        task.cancel();
    }

    static void fail(CancellableTask task) {
        if (!task.finished) {
            task.cancel();
            task.failedCallback.run();
        }
    }

    /**
     * Once the load has ended, the WebView loads no other page.
     */
    static boolean shouldOverride(CancellableTask task, String url) {
        return task.finished;
    }

    static void dialogCancelled(CancellableTask task) {
        task.cancel();
    }
}
