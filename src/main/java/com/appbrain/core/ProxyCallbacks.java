/*
 * Fills in AlertServiceBase by forwarding both the alert display and the show check to the
 * same-named static ResponseUtils methods.
 */
package com.appbrain.core;

import app.proto.RecordMessage;

final class ProxyCallbacks extends AlertServiceBase {
    @Override
    public final void onAlert(RecordMessage recordMessage, boolean flag) {
        ResponseUtils.onAlert(recordMessage, flag);
    }

    @Override
    protected final boolean canShow(RecordMessage recordMessage) {
        return ResponseUtils.canShow(recordMessage);
    }
}
