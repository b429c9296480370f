/*
 * Callback that ignores its result and, when called, puts the offer's click listener from the
 * captured ViewSpec onto the captured ImageView.
 */
package com.appbrain.core;

import android.widget.ImageView;

import app.storage.ResultCallback;

final class ClickListenerCallback implements ResultCallback {
    final ImageView view;
    final ViewSpec viewSpec;

    ClickListenerCallback(ImageView imageView, ViewSpec viewSpec) {
        this.view = imageView;
        this.viewSpec = viewSpec;
    }

    @Override // app.storage.ResultCallback
    public final void accept(Object obj) {
        // The listener is read from viewSpec.offer when the callback fires, not when it is built.
        this.view.setOnClickListener(this.viewSpec.offer.clickListener);
    }
}
