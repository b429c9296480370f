package com.appbrain.core;

import android.util.AttributeSet;
import android.util.Log;

import ads.AdId;
import ads.BannerListener;
import app.storage.RandomUtil;

/**
 * Builder for the configuration attributes of a banner ad.
 */
public final class BannerConfigBuilder {

  // Values stored in this object.
  // These fields are package-visible for BannerConfig to use.
  volatile BannerListener listener;
  int titleStyle;
  int buttonStyle;
  int colorsStyle;
  int designStyle;
  int appDesign;
  AdId adId;
  boolean forceTest;
  String testKey;
  /**
   * Both sizes default to 3 until setSize is called.
   */
  int minSize = 3;
  int maxSize = 3;

  public final BannerConfig build() {
    return new BannerConfig(this);
  }

  /**
   * Reads the attributes that are listed for this banner. The attrs parameter can be null if no
   * attributes are set yet.
   */
  public final void readAttributes(AttributeSet attrs, boolean noFallback) {
    if (attrs != null) {
      // appDesign is read raw: -1 when absent, with no range check, unlike the styles below.
      this.appDesign =
          attrs.getAttributeIntValue(BannerConfig.APPBRAIN_SCHEMA, "appDesign", -1);
      // Each style goes through readIntAttribute: unset gives 0 with noFallback or a random value
      // otherwise, out of range gives 0.
      this.colorsStyle =
          BannerConfig.readIntAttribute(attrs, noFallback, "colors", 14);
      this.titleStyle =
          BannerConfig.readIntAttribute(
              attrs, noFallback, "title", 4);
      this.buttonStyle =
          BannerConfig.readIntAttribute(attrs, noFallback, "button", 3);
      this.designStyle =
          BannerConfig.readIntAttribute(
              attrs, noFallback, "design", LayoutFactory.designRenderers.length);
      // The ad id is taken from XML only when fallback is allowed.
      if (!noFallback) {
        String adIdString = attrs.getAttributeValue(BannerConfig.APPBRAIN_SCHEMA, "adid");
        if (adIdString != null) {
          setAdId(AdId.fromString(adIdString));
        }
      }
    } else {
      this.appDesign = -1;
      // With noFallback and no attrs, the style fields keep their previous values, which are 0 for
      // a fresh builder.
      if (!noFallback) {
        // Each bound matches the one used for the same attribute above, e.g. colors draws from 0
        // to 13.
        this.colorsStyle = RandomUtil.nextInt(14);
        this.titleStyle = RandomUtil.nextInt(4);
        this.buttonStyle = RandomUtil.nextInt(3);
        this.designStyle = RandomUtil.nextInt(LayoutFactory.designRenderers.length);
      }
    }
  }

  public final void setTestKey(String key, boolean forceTest) {
    this.forceTest = forceTest;
    this.testKey = key;
  }

  /**
   * Sets the ID of the advertisement that should be shown in this view. An ID that is not a banner
   * ID is logged and replaced by null.
   */
  public final void setAdId(AdId adId) {
    if (adId != null && !adId.isBanner()) {
      String msg = "Ad id '" + adId + "' is not a banner id. Using no ad id instead.";
      SdkLog.debug(msg);
      Log.e("AppBrain", msg);
      this.adId = null;
      return;
    }

    // A null id is accepted and clears any earlier id.
    this.adId = adId;
  }

  /**
   * Sets the listener that receives updates about this ad view.
   */
  public final void setListener(BannerListener listener) {
    // The field is volatile, so a listener set on one thread is visible to a build on another.
    this.listener = listener;
  }

  /**
   * Sets the minimum and maximum allowed ad sizes.
   */
  public final void setSize(int minSize, int maxSize) {
    // Stored as given; nothing checks that minSize does not exceed maxSize.
    this.minSize = minSize;
    this.maxSize = maxSize;
  }

  public final BannerListener getListener() {
    return listener;
  }
}
