package com.appbrain.core;

import app.storage.BackgroundTask;
import app.storage.FileHelper;

/**
 * Fetches the offer wall page for a request ("data=..."), so that the page is cached when it is
 * shown.
 */
final class OfferwallRequest extends BackgroundTask {
    final String requestData;

    OfferwallRequest(String requestData) {
        this.requestData = requestData;
    }

    @Override
    protected final Object doInBackground() {
        try {
            return FileHelper.getInstance().fetch(ServerConfig.offerWallServers + "?" + requestData);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object page) {
    }
}
