package com.appbrain.core;

import android.view.View;
import android.webkit.WebView;

import app.storage.PlatformHelper;

final class WebViewBanner extends BannerResult {
    final WebView wv;

    WebViewBanner(View view, String str, WebView webView) {
        super(view, str);
        this.wv = webView;
    }

    /**
     * Forwards banner pause and resume to the platform helper so the held WebView follows its
     * host.
     */
    @Override // com.appbrain.core.BannerResult
    public final void resume() {
        PlatformHelper.getInstance().resumeWebView(this.wv);
    }

    @Override // com.appbrain.core.BannerResult
    public final void pause() {
        PlatformHelper.getInstance().pauseWebView(this.wv);
    }
}
