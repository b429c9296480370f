package com.appbrain.core;

import android.net.Uri;
import android.view.View;

import app.storage.Scheduler;

/**
 * A click on an app banner: the clicked app is logged for install tracking and its link opens.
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
        IntentLauncher.open(Scheduler.activityFrom(view.getContext()), Uri.parse(clickUrl));
    }
}
