/*
 * Lifecycle listener for an HTML banner. Each start requests an interstitial through AdManager,
 * using the banner's ad id. The banner config is told about the show at most once, on the first
 * start or stop.
 */
package com.appbrain.core;

import android.content.Context;

import ads.InterstitialBuilder;
import app.proto.AdSource;
import app.storage.Scheduler;

final class HtmlBannerListener implements Lifecycle {
    final BannerConfig config;
    /**
     * Set by the first onStart or onStop, so notifyShow runs only once for the lifetime of this
     * listener.
     */
    private boolean loaded;
    final Context context;

    HtmlBannerListener(Context context, BannerConfig bannerConfig) {
        this.config = bannerConfig;
        this.context = context;
    }

    @Override // com.appbrain.core.Lifecycle
    public final void onStart() {
        InterstitialBuilder adRequestBuilder = new InterstitialBuilder();
        BannerConfig bannerConfig = this.config;
        adRequestBuilder.setAdId(bannerConfig.getAdId());
        InterstitialOptions interstitialOptions = new InterstitialOptions(adRequestBuilder);
        PendingRequest pendingRequest = new PendingRequest(interstitialOptions, AdSource.BANNER);
        // The request runs on every start, and it runs before the loaded check.
        AdManager.requestAd(Scheduler.activityFrom(this.context), pendingRequest);
        if (this.loaded) {
            return;
        }
        this.loaded = true;
        bannerConfig.notifyShow();
    }

    @Override // com.appbrain.core.Lifecycle
    public final void onStop() {
        if (this.loaded) {
            return;
        }
        this.loaded = true;
        this.config.notifyShow();
    }

    @Override // com.appbrain.core.Lifecycle
    public final void onError() {
        // A close request from the banner has no effect beyond this warning.
        SdkLog.warn("HTML banner tried to call close()");
    }
}
