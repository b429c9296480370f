package com.appbrain.core;

import android.os.Bundle;
import android.view.View;

import ads.AdId;
import ads.InterstitialBuilder;
import app.storage.Scheduler;

/**
 * A click on a design banner opens the offer wall for the banner's ad id, telling it the design
 * that was clicked ("bt").
 */
final class BannerClickListener implements View.OnClickListener {
    final BannerFactory2 owner;
    final AdId adId;
    final int design;

    BannerClickListener(BannerFactory2 owner, AdId adId, int design) {
        this.owner = owner;
        this.adId = adId;
        this.design = design;
    }

    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        extras.putString("screen", "offerwall");
        extras.putSerializable("intlop", new InterstitialOptions(new InterstitialBuilder().setAdId(adId)));
        extras.putInt("bt", design);
        new ActivityLauncher(Scheduler.activityFrom(owner.context), extras).run();
    }
}
