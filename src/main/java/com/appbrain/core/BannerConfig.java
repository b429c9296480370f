package com.appbrain.core;

import android.util.AttributeSet;

import ads.AdId;
import ads.BannerListener;
import app.storage.RandomUtil;

/**
 * Instance storing configuration attributes for a banner ad.
 */
public final class BannerConfig {

  // XML namespace of the banner attributes.
  static final String APPBRAIN_SCHEMA = "http://schemas.android.com/apk/lib/com.appbrain";

  // Values stored in this object.
  private final BannerListener listener;
  private final int titleStyle;
  private final int buttonStyle;
  private final int colorsStyle;
  private final int designStyle;
  private final int appDesign;
  private final AdId adId;
  private final int minSize;
  private final int maxSize;
  private final boolean forceTest;
  private final String testKey;

  /**
   * Copies the builder's fields once; setting builder fields afterwards does not change this
   * config.
   */
  BannerConfig(BannerConfigBuilder builder) {
    this.listener = builder.listener;
    this.titleStyle = builder.titleStyle;
    this.buttonStyle = builder.buttonStyle;
    this.colorsStyle = builder.colorsStyle;
    this.designStyle = builder.designStyle;
    this.appDesign = builder.appDesign;
    this.adId = builder.adId;
    this.minSize = builder.minSize;
    this.maxSize = builder.maxSize;
    this.forceTest = builder.forceTest;
    this.testKey = builder.testKey;
  }

  /**
   * Returns the value of a given attribute from xml, or a default value if not present.
   */
  static int readIntAttribute(AttributeSet attributes, boolean noFallback, String attribute,
      int validValues) {
    // -1 doubles as the unset marker, so an explicit -1 in XML is treated as unset, not as
    // invalid.
    int v = attributes.getAttributeIntValue(APPBRAIN_SCHEMA, attribute, -1);
    if (v == -1) {
      // Attribute is not set - pick a default.
      return noFallback ? 0 : RandomUtil.nextInt(validValues);
    } else if (v < 0 || v >= validValues) {
      // Invalid value - use first legal value.
      return 0;
    } else {
      // Example with validValues 4: 2 is kept, 4 or -5 give 0, and a missing attribute gives 0 or
      // a random 0 to 3.
      return v;
    }
  }

  /**
   * Calls onShow on the listener, if any, printing anything it throws.
   */
  public final void notifyShow() {
    if (listener != null) {
      // Anything the listener throws is caught so a failing callback cannot break the show or
      // close flow of the caller.
      try {
        listener.onShow();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Calls onClose on the listener, if any, printing anything it throws.
   */
  public final void notifyClose(boolean clicked) {
    if (listener != null) {
      try {
        listener.onClose(clicked);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  public final int getTitleStyle() {
    return titleStyle;
  }

  public final int getButtonStyle() {
    return buttonStyle;
  }

  public final int getColorsStyle() {
    return colorsStyle;
  }

  public final int getDesignStyle() {
    return designStyle;
  }

  public final int getAppDesign() {
    return appDesign;
  }

  public final AdId getAdId() {
    return adId;
  }

  public final int getMinSize() {
    return minSize;
  }

  public final int getMaxSize() {
    return maxSize;
  }

  public final boolean isForceTest() {
    return forceTest;
  }

  public final String getTestKey() {
    return testKey;
  }
}
