package com.appbrain.core;

/**
 * A page load that ends once: loaded, failed or cancelled (DelayedTask kind 1 cancels it when
 * its time is up). The screens that load pages this way come with the redirect screen.
 */
final class CancellableTask {
    boolean finished;
    Runnable loadedCallback;

    void cancel() {
        finished = true;
        AdRegistry.pending.remove(this);
    }
}
