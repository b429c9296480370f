/*
 * BannerResult backed by a WebView, whose resume and pause pass the WebView to PlatformHelper's
 * matching calls.
 */
package com.appbrain.core;

import android.view.View;
import android.webkit.WebView;

import app.storage.PlatformHelper;

final class WebViewBanner extends BannerResult {
    /**
     * The same WebView is passed to both PlatformHelper calls, so pause and resume act on this one
     * view.
     */
    final WebView webView;

    WebViewBanner(View view, String clickUrl, WebView webView) {
        super(view, clickUrl);
        this.webView = webView;
    }

    @Override
    public final void resume() {
        PlatformHelper.getInstance().resumeWebView(this.webView);
    }

    @Override
    public final void pause() {
        PlatformHelper.getInstance().pauseWebView(this.webView);
    }
}
