package com.appbrain.core;

/**
 * Defers the parent controller's loader.get() to whoever runs this Runnable.
 */
final class ParentRunnable implements Runnable {
    final OfferwallFragment parent;

    ParentRunnable(OfferwallFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.loader.get();
    }
}
