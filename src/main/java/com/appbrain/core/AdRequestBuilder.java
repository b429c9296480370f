package com.appbrain.core;

import java.util.Collections;
import java.util.List;

import message.AdInfo;
import message.AdInfoBuilder;
import message.Bytes;
import app.proto.Detail;
import request.AdRequestMessage;
import request.AdRequestMessageBuilder;

public abstract class AdRequestBuilder {
  /**
   * This is always null, so both resolver lookups receive null.
   */
  private final List extras = null;
  private final ImpressionStore resolver = ImpressionStore.getInstance();

  public AdRequestBuilder() {
    this(0);
  }

  public AdRequestBuilder(int i) {
  }

  public abstract void fillRequest(AdInfoBuilder offerInfo, Detail detail);

  /**
   * fillRequest edits a copy of the ad info. The copy is serialized into the message under the
   * given type.
   */
  private AdRequestMessageBuilder buildRequest(AdInfo adInfo, String str, Detail detail) {
    AdInfoBuilder offerInfo = adInfo.toBuilder();
    fillRequest(offerInfo, detail);
    AdRequestMessageBuilder builder = AdRequestMessage.newBuilder();
    byte[] bytes = offerInfo.build().toByteArray();
    builder.setAdInfo(Bytes.copyFrom(bytes, 0, bytes.length));
    builder.setType(str);
    return builder;
  }

  public final AdRequestMessageBuilder buildOfferWall(AdInfo adInfo) {
    // Offer wall requests use type "ow".
    return buildRequest(adInfo, "ow", this.resolver.forOfferWall(this.extras));
  }

  public final void checkExtras() {
    if (this.extras == null) {
      Collections.emptyList();
    }
  }

  public final AdRequestMessageBuilder buildRequestFor(AdInfo adInfo, String str) {
    return buildRequest(adInfo, str, this.resolver.forPlacement(this.extras));
  }
}
