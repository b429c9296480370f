package com.appbrain.core;

import app.storage.BackgroundTask;
import app.storage.PlatformHelper;
import app.storage.ResultCallback;

final class SamplingTask extends BackgroundTask {
    final ResultCallback callback;
    final InterstitialPresenter owner;

    SamplingTask(InterstitialPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground() {
        return PlatformHelper.getInstance().getPlayStoreVersionCode();
    }

    @Override
    protected final void onPostExecute(Object versionCode) {
        // True only when the Play Store version code is at least 5000 and the random draw falls below the
        // sample rate. A rate of 0 never passes, and a rate of 1 or more always does.
        this.callback.accept((Integer) versionCode >= 5000 && Math.random() < InterstitialPresenter.getSampleRate(this.owner));
    }
}
