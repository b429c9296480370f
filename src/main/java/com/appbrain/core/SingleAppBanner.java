/*
 * Builds a banner for one app ad chosen from a fetched response. load hands the callback a
 * MultiAppBanner for a valid response, a SingleAppBanner for a picked ad with a renderer matched
 * to its design, or null. createView then renders that ad at the requested size, with a click URL
 * that encodes the design.
 */
package com.appbrain.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.storage.ImageUrlHelper;
import app.storage.RandomUtil;
import app.storage.ResultCallback;

/**
 * Creates view for a single app banner.
 */
public final class SingleAppBanner extends AdViewFactory {
  final Context context;
  final BannerConfig ad;
  final AppAd adInfo;
  private final int rendererType;
  private final int rendererIndex;
  private final BaseViewFactory renderer;
  private final boolean measured;

  /**
   * The callback always receives a result, null when the response is missing or no ad can be
   * picked.
   */
  public static void load(ResultCallback resultCallback, Context context, BannerConfig ad, AdResponseWrapper response) {
    AdViewFactory banner = null;
    if (response != null) {
      if (response.isValid()) {
        banner = MultiAppBanner.create(context, ad, response);
      } else {
        int index = response.pickAdIndex();
        AppAd adInfo;
        if (index >= 0) {
          adInfo = response.getAd(index);
        } else {
          adInfo = null;
        }

        if (adInfo != null) {
          int design = ad.getAppDesign();
          boolean hasImage = !TextUtils.isEmpty(adInfo.imageUrl);
          boolean designUsesImage = LayoutFactory.containsId(design);
          // Picks a random fitting design when the configured one is out of range or needs an image
          // the ad lacks.
          if (design < 0 || design >= 4 || (designUsesImage && !hasImage)) {
            ArrayList<Integer> types = new ArrayList<>();

            for (int i = 0; i < 4; ++i) {
              if (hasImage || !LayoutFactory.containsId(i)) {
                types.add(i);
              }
            }

            design = types.get(RandomUtil.nextInt(types.size()));
          }

          BaseViewFactory renderer;
          switch (design) {
            case 0:
              renderer = new BasicAppRenderer();
              break;
            case 1:
              renderer = new CompactAppRenderer();
              break;
            case 2:
              renderer = new WideAppRenderer();
              break;
            case 3:
              renderer = new FramedAppRenderer();
              break;
            default:
              throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: " + design);
          }

          // Renderers without color support always use color scheme 0.
          int colorIndex = renderer.usesColors() ? ad.getColorsStyle() : 0;
          banner = new SingleAppBanner(context, design, colorIndex, renderer, ad, adInfo);
        }
      }
    }

    resultCallback.accept(banner);
  }

  private SingleAppBanner(Context context, int rendererType, int rendererIndex, BaseViewFactory renderer, BannerConfig ad, AppAd adInfo) {
    this.context = context;
    this.rendererType = rendererType;
    this.rendererIndex = rendererIndex;
    this.renderer = renderer;
    this.ad = ad;
    this.adInfo = adInfo;
    // measured is always false, so createView always derives the size category from the width and
    // height.
    this.measured = false;
  }

  @Override
  public final BannerResult createView(int width, int height) {
    int category;
    if (this.measured) {
      category = 1;
    } else {
      category = getSizeCategory(width, height);
    }

    int type;
    BaseViewFactory viewFactory;
    // Mapped case 2 switches to LayoutFactory's default renderer with design type 7, case 3 yields
    // no view, and all others use this banner's renderer.
    switch (SizeCategorySwitch.map[UnboxedEnums.ordinal(category)]) {
      case 2:
        viewFactory = LayoutFactory.defaultImpl;
        type = 7;
        break;
      case 3:
        return null;
      default:
        type = this.rendererType;
        viewFactory = this.renderer;
        break;
    }

    ColorScheme colors = LayoutFactory.colorSchemes[this.rendererIndex];
    UrlBuilder urlBuilder = new UrlBuilder();
    // Example: type 2 with color index 1 gives 2*1000 + 4096 + 1 = 6097.
    urlBuilder.setDesign(type * 1000 + 4096 + this.rendererIndex);
    if (this.ad.getAdId() != null) {
      urlBuilder.setAdId(this.ad.getAdId().getId());
      // The ad id and encoded test key are added only when the config has an ad id.
      urlBuilder.setTestKey(AdManager.encodeValue(this.ad.getTestKey()));
    }

    String clickUrl = this.adInfo.clickUrl + urlBuilder.toString();
    BannerClickHandler clickHandler = new BannerClickHandler(this, clickUrl);
    OfferInfo offer = new OfferInfo(this.adInfo.name, this.adInfo.description, this.adInfo.appId, clickHandler);
    String imageURL = ImageUrlHelper.forSize(this.adInfo.imageUrl, height, 3);
    ViewSpec viewSpec;
    // A relative image path is prefixed with the ad server base.
    if (imageURL.startsWith("/")) {
      viewSpec = new ViewSpec(offer, ServerConfig.adServers + imageURL, colors, width, height);
    } else {
      viewSpec = new ViewSpec(offer, imageURL, colors, width, height);
    }

    View content = viewFactory.createView(this.context, viewSpec);
    // The click URL is returned with the view, and the view's click handler uses the same URL.
    return new BannerResult(content, clickUrl);
  }
}
