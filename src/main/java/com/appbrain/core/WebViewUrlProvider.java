/*
 * Builds the offer wall URL on demand. An Item is filled with orientation, source, the optional
 * "bt" and "bo" arguments, ad id and analytics name. The content state turns it into an offer wall
 * request, which is gzip-encoded and appended to the host URL.
 */
package com.appbrain.core;

import android.text.TextUtils;

import app.proto.Item;
import app.proto.ItemBuilder;
import app.storage.Provider;

/**
 * Builds the offer wall URL with the encoded client state appended. The result will be a string.
 */
final class WebViewUrlProvider implements Provider {
  final OfferwallFragment host;

  WebViewUrlProvider(OfferwallFragment host) {
    this.host = host;
  }

  @Override
  public final Object get() {
    ItemBuilder clientInfo = Item.newBuilder();

    clientInfo.setLevel(
        host.getActivity().getResources().getConfiguration().orientation);
    clientInfo.setKind(host.source);
    int bt = host.arguments.getInt("bt", -1);
    // -1 doubles as "absent", so a stored -1 sets no code.
    if (bt != -1) {
      clientInfo.setCode(bt);
    }

    if (host.arguments.containsKey("bo")) {
      clientInfo.setVisible(host.arguments.getBoolean("bo"));
    }
    if (host.options.getAdId() != null) {
      clientInfo.setRank(host.options.getAdId().getId());
    }

    String analyticsName = host.isFullScreen() ? "full" : "frag";

    String adAnalyticsName = host.options.getAnalyticsName();
    if (!TextUtils.isEmpty(adAnalyticsName)) {
      // Example: analytics name "promo" on a fullscreen host gives "promo&full".
      analyticsName = adAnalyticsName + "&" + analyticsName;
    }

    clientInfo.setTitle(analyticsName);

    String requestData = OfferwallFragment.gzipRequestData(host.contentState.buildOfferWall(clientInfo.build()));

    String url = host.url;

    // A URL already containing "?" gets "&" before the data, otherwise "?".
    String separator = url.contains("?") ? "&" : "?";

    url += separator + requestData;
    return url;
  }
}
