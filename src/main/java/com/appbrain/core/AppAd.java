/*
 * Copies one ad's fields out of a banner answer, so the ad travels without the whole response.
 */
package com.appbrain.core;

import app.proto.AdResponse;

/**
 * One ad of a banner answer.
 */
public final class AppAd {
    final String imageUrl;
    final String clickUrl;
    final String name;
    final String description;
    final String appId;

    /**
     * The index selects the same position in each of the response's per-ad lists; appId comes from
     * the package name.
     */
    AppAd(AdResponse response, int index) {
        this.imageUrl = response.getImageUrl(index);
        this.clickUrl = response.getClickUrl(index);
        this.name = response.getName(index);
        this.description = response.getDescription(index);
        this.appId = response.getPackageName(index);
    }
}
