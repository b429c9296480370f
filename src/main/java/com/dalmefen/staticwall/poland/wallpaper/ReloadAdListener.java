package com.dalmefen.staticwall.poland.wallpaper;

import android.view.View;

import app.core.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Same handling as FirstAdListener, attached when the existing banner requests a new ad. Keeping
 * adShowing current stops further requests while an ad shows.
 */
final class ReloadAdListener extends AdListener {
    final MainCategory activity;

    ReloadAdListener(MainCategory activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
    }

    /**
     * Hides the banner; on no fill records the no-fill time while the network is connected.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AppUtils.adShowing = false;
        AppUtils.bannerView.setVisibility(View.INVISIBLE);
        // Failures while offline are not recorded, so a lost network does not count as no fill.
        if (error.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
            if (AppUtils.isNetworkConnected(activity)) {
                AppUtils.updateNoFillTimestamp(activity, false);
            }
        }
    }

    /**
     * Marks the ad as showing and makes the banner visible.
     */
    @Override
    public final void onAdLoaded() {
        AppUtils.adShowing = true;
        AppUtils.bannerView.setVisibility(View.VISIBLE);
        AppUtils.updateNoFillTimestamp(activity, true);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
