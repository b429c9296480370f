package com.appbrain.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.appbrain.AppBrainActivity;

import app.proto.AdSource;
import app.proto.Item;
import app.proto.ItemBuilder;
import app.storage.PlatformHelper;
import app.storage.WebViewFactory;

/**
 * The interstitial: the ad server's page, from the offer wall servers, with the page's "adApi"
 * bridge reporting to this screen. The page can ask for the offer wall, which replaces it.
 */
final class InterstitialScreen extends Screen {
    private WebView webView;
    private Bundle arguments;

    InterstitialScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected final View createContentView(Bundle args, Bundle savedState) {
        arguments = args;
        InterstitialOptions options = (InterstitialOptions) args.getSerializable("intlop");
        if (options == null) {
            return null;
        }
        webView = WebViewFactory.createWebView(getThemedContext());
        if (webView == null) {
            return null;
        }
        WebViewFactory.applySecureSettings(webView);
        webView.addJavascriptInterface(
                new OfferWallBridge(getActivity(), false, new ActivityCallbacks(this), options.getAdId()),
                "adApi");
        webView.setWebChromeClient(new AdWebChromeClient());
        webView.setWebViewClient(new AdWebViewClient(new CancellableTask(this::handleError), getActivity()));
        webView.loadUrl(url(args, options));
        return webView;
    }

    /**
     * The page's address: the client info ("ow" request) with the source, ad id and analytics
     * name, as the offer wall sends it.
     */
    private static String url(Bundle args, InterstitialOptions options) {
        ItemBuilder info = Item.newBuilder();
        info.setKind(AdSource.forNumber(args.getInt("src", AdSource.UNKNOWN_SOURCE.getNumber())));
        if (options.getAdId() != null) {
            info.setRank(options.getAdId().getId());
        }
        String name = options.getAnalyticsName();
        info.setTitle(TextUtils.isEmpty(name) ? "interstitial" : name + "&interstitial");
        return ServerConfig.offerWallServers + "?" + OfferwallFragment.gzipRequestData(
                new AdRequestDispatcher().buildOfferWall(info.build()));
    }

    /**
     * The page asked for the offer wall: it opens in this host's place.
     */
    final void start() {
        Bundle extras = new Bundle(arguments);
        extras.putString("screen", "offerwall");
        extras.putInt("aid", -1);
        AppBrainActivity.launch(getActivity(), extras);
        close();
    }

    final void handleError() {
        close();
    }

    @Override
    protected final String getScreenName() {
        return "interstitial";
    }

    @Override
    protected final void onResume() {
        PlatformHelper.getInstance().resumeWebView(webView);
    }

    @Override
    protected final void onPause() {
        PlatformHelper.getInstance().pauseWebView(webView);
    }

    @Override
    protected final void onDestroy() {
        webView.getSettings().setJavaScriptEnabled(false);
    }
}
