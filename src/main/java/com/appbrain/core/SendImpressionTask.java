/*
 * Background task that sends one Request through the AdServerClient singleton.
 */
package com.appbrain.core;

import app.proto.Request;
import app.storage.BackgroundTask;

/**
 * Sends an offer wall impression ("ai"); the reply is not used.
 */
final class SendImpressionTask extends BackgroundTask {
    final Request request;

    SendImpressionTask(Request request) {
        this.request = request;
    }

    @Override
    protected final Object doInBackground() {
        // Any exception is logged and swallowed, so a failed send is not retried and
        // doInBackground still returns null.
        try {
            AdServerClient.getInstance().sendImpression(request);
        } catch (Exception e) {
            SdkLog.error("send impression", e);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
    }
}
