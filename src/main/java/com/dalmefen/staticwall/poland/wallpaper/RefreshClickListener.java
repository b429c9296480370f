package com.dalmefen.staticwall.poland.wallpaper;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final MainCategory activity;

    RefreshClickListener(final MainCategory paramActivity) {
        activity = paramActivity;
    }

    /**
     * Runs the same steps onCreate uses once the consent interval has passed.
     */
    public final void onClick(View paramView) {
        activity.consentManager.reset();
        activity.loadConsentAndAds();
    }
}
