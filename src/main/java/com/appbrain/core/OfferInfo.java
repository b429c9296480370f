package com.appbrain.core;

import android.view.View;

/**
 * The app an app banner offers, and what a click on it does.
 */
final class OfferInfo {
    final String title;
    final String description;
    final String appId;
    final View.OnClickListener clickListener;

    OfferInfo(String title, String description, String appId, View.OnClickListener clickListener) {
        this.title = title;
        this.description = description;
        this.appId = appId;
        this.clickListener = clickListener;
    }
}
