package com.appbrain.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the SDK's market and browser links; getParam reads their tracking parameters.
 */
final class IntentLauncher {
    private IntentLauncher() {
    }

    /**
     * The value of key in a query string such as "as=1&campaign=x", or null.
     */
    static String getParam(String query, String key) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        return Uri.parse("?" + query).getQueryParameter(key);
    }
}
