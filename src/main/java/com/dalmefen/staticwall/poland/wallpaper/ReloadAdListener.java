package com.dalmefen.staticwall.poland.wallpaper;

import android.view.View;

import app.core.AppUtils;
import b2.c_2;
import b2.m_2;

/**
 * Same handling as FirstAdListener, attached when the existing banner requests a new ad. Keeping
 * adShowing current stops further requests while an ad shows.
 */
final class ReloadAdListener extends c_2 {
    final MainCategory activity;

    ReloadAdListener(MainCategory paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void d() {
    }

    /**
     * Hides the banner; on error code 3 records the no-fill time while the network is connected.
     */
    @Override
    public final void e(m_2 errorCode) {
        AppUtils.adShowing = false;
        AppUtils.bannerView.setVisibility(View.INVISIBLE);
        // Failures while offline are not recorded, so a lost network does not count as no fill.
        if (errorCode.a() == 3) {
            if (AppUtils.isNetworkConnected(activity)) {
                AppUtils.updateNoFillTimestamp(activity, false);
            }
        }
    }

    /**
     * Marks the ad as showing and makes the banner visible.
     */
    @Override
    public final void h() {
        AppUtils.adShowing = true;
        AppUtils.bannerView.setVisibility(View.VISIBLE);
        AppUtils.updateNoFillTimestamp(activity, true);
    }

    @Override
    public final void i() {
    }

    @Override
    public final void o() {
    }
}
