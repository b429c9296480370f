package com.appbrain.core;

import android.view.View;

import ads.AdId;
import ads.InterstitialBuilder;
import app.proto.AdSource;
import app.storage.Scheduler;

/**
 * A click on a design banner opens the offer wall for the banner's ad id, telling it the design
 * that was clicked.
 */
final class BannerClickListener implements View.OnClickListener {
    final DesignBanner owner;
    final AdId adId;
    final int design;

    BannerClickListener(DesignBanner owner, AdId adId, int design) {
        this.owner = owner;
        this.adId = adId;
        this.design = design;
    }

    @Override
    public final void onClick(View view) {
        PendingRequest request = new PendingRequest(
                new InterstitialOptions(new InterstitialBuilder().setAdId(adId)), AdSource.BANNER);
        request.index = design;
        AdManager.requestAd(Scheduler.activityFrom(owner.context), request);
    }
}
