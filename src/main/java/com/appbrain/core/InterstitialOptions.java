/*
 * Serializable, immutable set of interstitial display options. It takes the analytics name, screen
 * type and ad id from an InterstitialBuilder, and it can copy another instance under a new
 * analytics name. Ad ids are checked only when read through getValidAdId, so an id that is not an
 * interstitial id stays stored and is only dropped on the way out.
 */
package com.appbrain.core;

import android.util.Log;

import ads.AdId;
import ads.InterstitialBuilder;
import ads.ScreenType;
import java.io.Serializable;

public final class InterstitialOptions implements Serializable {
    private final AdId adId;
    private final String analyticsName;
    private final int type;
    private final int theme;
    private final ScreenType screenType;

    public InterstitialOptions() {
        this((InterstitialBuilder) null);
    }

    /**
     * A null builder is replaced by a fresh default InterstitialBuilder, so the no-argument
     * constructor gets the builder's default values.
     */
    public InterstitialOptions(InterstitialBuilder adRequestBuilder) {
        if (adRequestBuilder == null) {
            adRequestBuilder = new InterstitialBuilder();
        }
        this.analyticsName = adRequestBuilder.getAnalyticsName();
        // Both type and theme are fixed at 1 here. The copy constructor only copies them, so every
        // instance built by the shown constructors holds 1 for both.
        this.type = 1;
        this.theme = 1;
        this.screenType = adRequestBuilder.getScreenType();
        this.adId = adRequestBuilder.getAdId();
    }

    /**
     * Copies every field from the other options except the analytics name, which is replaced by
     * analyticsName.
     */
    public InterstitialOptions(InterstitialOptions other, String analyticsName) {
        this.analyticsName = analyticsName;
        this.type = other.type;
        this.theme = other.theme;
        this.screenType = other.screenType;
        this.adId = other.adId;
    }

    /**
     * A non-interstitial id is logged, printed at error level and replaced by null. A null id
     * passes through unchanged.
     */
    public static AdId validateAdId(AdId adId) {
        if (adId != null && !adId.isInterstitial()) {
            String msg = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
            SdkLog.debug(msg);
            Log.println(Log.ERROR, "AppBrain", msg);
            return null;
        }
        return adId;
    }

    public final int getType() {
        return this.type;
    }

    public final int getTheme() {
        return this.theme;
    }

    public final boolean isDefaultStyle() {
        return this.type == 1 && this.theme == 1;
    }

    public final String getAnalyticsName() {
        return this.analyticsName;
    }

    public final ScreenType getScreenType() {
        return this.screenType;
    }

    public final AdId getAdId() {
        return this.adId;
    }

    /**
     * Validates on every call without caching. A stored id that is not an interstitial id is
     * logged again each time and yields null, while getAdId still returns it.
     */
    public final AdId getValidAdId() {
        return validateAdId(this.adId);
    }

    @Override
    public final String toString() {
        return "InterstitialOptions{customAnalytics='" + this.analyticsName + "', type=" + this.type + ", theme=" + this.theme + ", screenType=" + this.screenType + ", adId=" + this.adId + "}";
    }
}
