package com.appbrain.core;

import app.storage.BackgroundTask;

/**
 * Waits off the main thread for the offer wall's address, then loads it.
 */
final class WaitForLoaderTask extends BackgroundTask {
    final OfferwallFragment fragment;
    final DelayedTask task;

    WaitForLoaderTask(OfferwallFragment fragment, DelayedTask task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    protected final Object doInBackground() {
        return fragment.loader.get();
    }

    @Override
    protected final void onPostExecute(Object url) {
        task.run();
    }
}
