/*
 * Storage callback that casts its result to an ad response wrapper and hands it back to the popup
 * screen, together with the popup callback and the options' visibility as read at delivery time.
 */
package com.appbrain.core;

import app.storage.ResultCallback;

final class ResultHandler implements ResultCallback {
    final PopupCallback callback;
    final PopupOptions settings;
    final AppPopupScreen host;

    ResultHandler(AppPopupScreen host, PopupCallback callback, PopupOptions settings) {
        this.host = host;
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public final void accept(Object result) {
        AdResponseWrapper response = (AdResponseWrapper) result;
        boolean visible = this.settings.isVisible();
        AppPopupScreen.deliverResult(this.host, response, this.callback, visible);
    }
}
