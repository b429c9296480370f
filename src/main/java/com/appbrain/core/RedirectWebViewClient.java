/*
 * Drives the redirect screen's web view. Each page start records launchable URLs, lets the screen
 * take over URLs and arms a load timeout. Each page finish arms a separately configured timeout
 * (default 10000 against 30000 for loads), and load errors reveal the error view. Timeouts are
 * scheduled only while the owner screen is open.
 */
package com.appbrain.core;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

final class RedirectWebViewClient extends WebViewClient {
    final ProgressBar progressBar;
    final RedirectScreen owner;

    RedirectWebViewClient(RedirectScreen owner, ProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (!this.owner.isClosed()) {
            // Defaults to 10000 unless the rred_t debug flag overrides it.
            RedirectScreen.scheduleTimeout(this.owner, url, DebugFlags.getInt("rred_t", 10000));
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Only launchable URLs replace the stored launch URL; other URLs leave the previous value
        // in place.
        if (IntentLauncher.canLaunch(url)) {
            this.owner.launchUrl = url;
        }
        // For a URL that the screen does not take over, show the spinner and hide the error view.
        if (!RedirectScreen.handleUrl(this.owner, url)) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.owner.errorView.setVisibility(View.GONE);
        }
        if (!this.owner.isClosed()) {
            RedirectScreen.scheduleTimeout(this.owner, url, DebugFlags.getInt("rload_t", 30000));
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // When errors are configured as hidden, the failure is ignored entirely and the screen is
        // not told.
        if (!AdManager.hideErrors()) {
            this.owner.errorView.setVisibility(View.VISIBLE);
            RedirectScreen.onLoadError(this.owner);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returns true when the screen handled the URL, which stops the web view from loading it
        // itself.
        return RedirectScreen.handleUrl(this.owner, url);
    }
}
