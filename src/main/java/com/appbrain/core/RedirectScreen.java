package com.appbrain.core;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdId;
import app.storage.Scheduler;
import app.storage.WebViewFactory;

/**
 * The redirect screen ("redirect"): follows an offer's click link in a WebView until it reaches a
 * link that opens directly (the store), then opens that and closes. A page that stays put past its
 * timeout is opened as it is. Offline, a waiting note shows and the page is loaded again once
 * online.
 */
final class RedirectScreen extends Screen {
    WebView webView;
    View loadingView;
    View errorView;
    /** The latest address seen that opens directly. */
    String launchUrl;
    /** The address the screen is waiting on: the latest one the page went to. */
    String keyword;
    private boolean done;

    RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected final View createContentView(Bundle args, Bundle savedState) {
        String url = args.getString("url");
        webView = WebViewFactory.createWebView(getThemedContext());
        if (url == null || webView == null) {
            return null;
        }
        WebViewFactory.applySecureSettings(webView);
        ProgressBar progressBar = new ProgressBar(getThemedContext());
        progressBar.setIndeterminate(true);
        TextView error = new TextView(getThemedContext());
        error.setText("The page could not be loaded.");
        TextView waiting = new TextView(getThemedContext());
        waiting.setText("Waiting for a connection...");
        errorView = error;
        loadingView = waiting;
        error.setVisibility(View.GONE);
        waiting.setVisibility(View.GONE);
        LinearLayout overlay = new LinearLayout(getThemedContext());
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.addView(progressBar);
        overlay.addView(error);
        overlay.addView(waiting);
        webView.setWebViewClient(new RedirectWebViewClient(this, progressBar));
        keyword = url;
        webView.loadUrl(url);
        return AdManager.createContainer(webView, overlay);
    }

    @Override
    protected final String getScreenName() {
        return "redirect";
    }

    /**
     * After the delay, the screen checks the address it was waiting on (DelayedAction kind 0).
     */
    static void scheduleTimeout(RedirectScreen screen, String url, int delayMs) {
        Scheduler.postDelayed(new DelayedAction(screen, 0, url), delayMs);
    }

    /**
     * True when the screen takes the address over: one that opens directly is opened.
     */
    static boolean handleUrl(RedirectScreen screen, String url) {
        if (screen.done) {
            return true;
        }
        screen.keyword = url;
        if (IntentLauncher.canLaunch(url)) {
            screen.open(url);
            return true;
        }
        return false;
    }

    static void onLoadError(RedirectScreen screen) {
        screen.keyword = null;
    }

    /**
     * Back online, a page that waited for the connection is loaded again.
     */
    static void refresh(RedirectScreen screen) {
        if (screen.loadingView.getVisibility() == View.VISIBLE && AdManager.isReady()) {
            screen.loadingView.setVisibility(View.GONE);
            screen.webView.reload();
        }
    }

    void initIfNeeded() {
    }

    boolean isDone() {
        return done || isClosed();
    }

    /**
     * A followed link carries no ad id.
     */
    AdId getAdId() {
        return null;
    }

    /**
     * The page stayed put: the last address that opens directly, or else the page, is opened.
     */
    void showAd() {
        open(launchUrl != null ? launchUrl : keyword);
    }

    private void open(String url) {
        done = true;
        IntentLauncher.open(getActivity(), Uri.parse(url));
        close();
    }
}
