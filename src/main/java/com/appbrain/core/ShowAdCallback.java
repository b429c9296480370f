/*
 * Callback that takes a Boolean result: true shows the presenter's ad, and false skips it with a
 * null argument.
 */
package com.appbrain.core;

import app.storage.ResultCallback;

final class ShowAdCallback implements ResultCallback {
    final InterstitialPresenter presenter;

    ShowAdCallback(InterstitialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        // The result must be a non-null Boolean; anything else fails on the cast or the unboxing.
        if ((Boolean) result) {
            InterstitialPresenter.showAd(this.presenter);
        } else {
            InterstitialPresenter.skipAd(this.presenter, null);
        }
    }
}
