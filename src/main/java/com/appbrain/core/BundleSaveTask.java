/*
 * Runs UsageTracker.checkFreshStart later, with the saved instance state captured at construction.
 */
package com.appbrain.core;

import android.os.Bundle;

final class BundleSaveTask implements Runnable {
    final Bundle savedInstanceState;

    BundleSaveTask(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final void run() {
        UsageTracker.checkFreshStart(savedInstanceState);
    }
}
