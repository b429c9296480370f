package com.appbrain.core;

import app.storage.ResultCallback;

final class ShowAdCallback implements ResultCallback {
    final InterstitialPresenter presenter;

    ShowAdCallback(InterstitialPresenter interstitialPresenter) {
        this.presenter = interstitialPresenter;
    }

    @Override // app.storage.ResultCallback
    public final void accept(Object obj) {
        // The argument must be a non-null Boolean. True shows the ad; false skips it, passing
        // null.
        boolean z = ((Boolean) obj).booleanValue();
        InterstitialPresenter interstitialPresenter = this.presenter;
        if (z) {
            InterstitialPresenter.showAd(interstitialPresenter);
        } else {
            InterstitialPresenter.skipAd(interstitialPresenter, null);
        }
    }
}
