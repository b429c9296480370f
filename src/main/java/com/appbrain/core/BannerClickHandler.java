package com.appbrain.core;

import android.view.View;

import app.storage.Scheduler;

/**
 * A click on an app banner: the clicked app is logged for install tracking and its link opens as an
 * offer's does, a link that isn't the store's in the redirect screen.
 */
final class BannerClickHandler implements View.OnClickListener {
    final SingleAppBanner banner;
    final String clickUrl;

    BannerClickHandler(SingleAppBanner banner, String clickUrl) {
        this.banner = banner;
        this.clickUrl = clickUrl;
    }

    @Override
    public final void onClick(View view) {
        AppEventQueue.getInstance().logEvent(banner.adInfo.appId, banner.adInfo.name, "");
        IntentLauncher.launch(Scheduler.activityFrom(view.getContext()), clickUrl, null);
    }
}
