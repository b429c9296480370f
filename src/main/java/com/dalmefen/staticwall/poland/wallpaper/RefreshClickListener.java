/*
 * Consent button handler: it resets the consent controller, then reruns the consent request and
 * the ad rule on MainCategory.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final MainCategory activity;

    RefreshClickListener(final MainCategory activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.consentManager.reset();
        activity.loadConsentAndAds();
    }
}
