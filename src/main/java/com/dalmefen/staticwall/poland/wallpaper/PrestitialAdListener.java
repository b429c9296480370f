package com.dalmefen.staticwall.poland.wallpaper;

import android.view.View;

import app.core.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Like FirstAdListener, but either result also sets adResultArrived. Assumes Prestitial.onCreate
 * set bannerView before the request.
 */
final class PrestitialAdListener extends AdListener {
    final Prestitial prestitial;

    PrestitialAdListener(Prestitial prestitial) {
        this.prestitial = prestitial;
    }

    @Override
    public final void onAdClosed() {
    }

    /**
     * Ends the splash wait and hides the banner; on no fill records the no-fill time
     * while the network is connected.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Set on failure too, so a failed request ends the splash wait early instead of lasting
        // the full maxWaitMillis.
        prestitial.adResultArrived = true;
        AppUtils.adShowing = false;
        AppUtils.bannerView.setVisibility(View.INVISIBLE);
        if (error.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
            if (AppUtils.isNetworkConnected(prestitial)) {
                AppUtils.updateNoFillTimestamp(prestitial, false);
            }
        }
    }

    /**
     * Ends the splash wait, marks the ad as showing and makes the banner visible.
     */
    @Override
    public final void onAdLoaded() {
        prestitial.adResultArrived = true;
        AppUtils.adShowing = true;
        AppUtils.bannerView.setVisibility(View.VISIBLE);
        AppUtils.updateNoFillTimestamp(prestitial, true);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
