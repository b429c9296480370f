/*
 * Ad web view hooks that swallow console output and dismiss JavaScript alerts automatically.
 */
package com.appbrain.core;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AdWebChromeClient extends WebChromeClient {

    AdWebChromeClient() {
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming unblocks the alerting script, and returning true keeps WebView from drawing
        // its own dialog.
        result.confirm();
        return true;
    }
}
