package com.dalmefen.staticwall.poland.wallpaper;

import android.view.View;

import app.core.AppUtils;
import b2.c_2;
import b2.m_2;

/**
 * Like FirstAdListener, but either result also sets adLoaded. Assumes Prestitial.onCreate set
 * bannerView before the request.
 */
final class PrestitialAdListener extends c_2 {
    final Prestitial prestitial;

    PrestitialAdListener(Prestitial paramActivity) {
        this.prestitial = paramActivity;
    }

    @Override
    public final void d() {
    }

    /**
     * Ends the splash wait and hides the banner; on error code 3 records the no-fill time
     * while the network is connected.
     */
    @Override
    public final void e(m_2 errorCode) {
        // Set on failure too, so a failed request ends the splash wait early instead of lasting
        // the full maxWaitMillis.
        prestitial.adLoaded = true;
        AppUtils.adShowing = false;
        AppUtils.bannerView.setVisibility(View.INVISIBLE);
        if (errorCode.a() == 3) {
            if (AppUtils.isNetworkConnected(prestitial)) {
                AppUtils.updateNoFillTimestamp(prestitial, false);
            }
        }
    }

    /**
     * Ends the splash wait, marks the ad as showing and makes the banner visible.
     */
    @Override
    public final void h() {
        prestitial.adLoaded = true;
        AppUtils.adShowing = true;
        AppUtils.bannerView.setVisibility(View.VISIBLE);
        AppUtils.updateNoFillTimestamp(prestitial, true);
    }

    @Override
    public final void i() {
    }

    @Override
    public final void o() {
    }
}
