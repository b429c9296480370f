/*
 * Builds a banner view and its tracking URL from a BannerConfig for a given ad size. The size
 * category chooses the layout: kind 2 forces layout 7 with the default renderer, kind 3 gives no
 * banner at all, and every other kind uses the configured design style. The title and button texts
 * are localized for the device language through the two key maps.
 */
package com.appbrain.core;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdId;

public final class DesignBanner extends AdViewFactory {
  /**
   * Indexed by the title style, this gives a LocalizedStrings key, so the style must be between 0
   * and 3.
   */
  static final int[] titleKeyMap = {0, 1, 2, 3};
  /**
   * Indexed by the button style, this gives a LocalizedStrings key, so the style must be between 0
   * and 2.
   */
  static final int[] buttonKeyMap = {23, 4, 24};
  final Context context;
  final BannerConfig model;

  private DesignBanner(Context context, BannerConfig model) {
    this.context = context;
    this.model = model;
  }

  public static DesignBanner create(Context context, BannerConfig bannerConfig) {
    return new DesignBanner(context, bannerConfig);
  }

  @Override
  public final BannerResult createView(int adWidth, int adHeight) {
    int sizeCategory = AdViewFactory.getSizeCategory(adWidth, adHeight);
    int bannerKind = SizeCategorySwitch.map[UnboxedEnums.ordinal(sizeCategory)];
    BannerConfig bannerConfig = this.model;
    BannerRenderer layoutFactory;
    int layoutCode;
    switch (bannerKind) {
      case 2:
        layoutCode = 7;
        layoutFactory = LayoutFactory.defaultStyle;
        break;
      case 3:
        // Callers must handle a null result for this size kind.
        return null;
      default:
        layoutCode = bannerConfig.getDesignStyle();
        layoutFactory = LayoutFactory.designRenderers[layoutCode];
        break;
    }
    AdId adId = bannerConfig.getAdId();
    // Packs layout, color, title and button choices into one design code.
    int design = layoutCode * 16 + bannerConfig.getColorsStyle() + bannerConfig.getTitleStyle() * 128
        + bannerConfig.getButtonStyle() * 1024;
    BannerClickListener clickListener = new BannerClickListener(this, adId, design);
    ColorScheme colorScheme = LayoutFactory.colorSchemes[bannerConfig.getColorsStyle()];
    String language = this.context.getResources().getConfiguration().locale.getLanguage();
    RelativeLayout layout = layoutFactory.createView(this.context, new BannerSpec(
      LocalizedStrings.get(language, titleKeyMap[bannerConfig.getTitleStyle()]),
      LocalizedStrings.get(language, buttonKeyMap[bannerConfig.getButtonStyle()]),
      colorScheme, adWidth, adHeight, clickListener));
    UrlBuilder urlBuilder = new UrlBuilder();
    urlBuilder.setDesign(design);
    // Without an ad id, the URL carries only the design code.
    if (adId != null) {
      urlBuilder.setAdId(adId.getId());
      urlBuilder.setTestKey(AdManager.encodeValue(bannerConfig.getTestKey()));
    }
    return new BannerResult(layout, urlBuilder.toString());
  }
}
