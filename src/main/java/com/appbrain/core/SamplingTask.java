package com.appbrain.core;

import app.storage.BackgroundTask;
import app.storage.PlatformHelper;
import app.storage.ResultCallback;

final class SamplingTask extends BackgroundTask {
    final ResultCallback callback;
    final InterstitialPresenter owner;

    SamplingTask(InterstitialPresenter interstitialPresenter, ResultCallback resultCallback) {
        this.owner = interstitialPresenter;
        this.callback = resultCallback;
    }

    @Override // app.storage.BackgroundTask
    protected final Object doInBackground() {
        return Integer.valueOf(PlatformHelper.getInstance().getPlayStoreVersionCode());
    }

    @Override // app.storage.BackgroundTask
    protected final void onPostExecute(Object obj) {
        // True only when the OS version code is at least 5000 and the random draw falls below the
        // sample rate. A rate of 0 never passes, and a rate of 1 or more always does.
        this.callback.accept(Boolean.valueOf(((Integer) obj).intValue() >= 5000 && Math.random() < InterstitialPresenter.getSampleRate(this.owner)));
    }
}
