package com.appbrain.core;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the offer wall's loading overlay when the page is loaded; links other than web pages
 * open in their apps.
 */
final class OfferwallWebViewClient extends WebViewClient {
    final OfferwallFragment fragment;

    OfferwallWebViewClient(OfferwallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        OfferwallFragment.hideProgress(fragment);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return !url.startsWith("http") && IntentLauncher.open(fragment.getActivity(), Uri.parse(url));
    }
}
