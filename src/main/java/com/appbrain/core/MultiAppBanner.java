package com.appbrain.core;

import android.content.Context;

/**
 * The banner for an answer that offers several apps at once (valid): the design banner, whose
 * click opens the offer wall with them.
 */
final class MultiAppBanner {
    private MultiAppBanner() {
    }

    static AdViewFactory create(Context context, BannerConfig config, AdResponseWrapper response) {
        return DesignBanner.create(context, config);
    }
}
