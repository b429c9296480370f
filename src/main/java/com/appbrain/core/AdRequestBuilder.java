/*
 * Serializes a protobuf ad-info message, after a subclass has filled it in, into the payload of a
 * new AdRequestMessage builder tagged with a type string. Both public entry points go through
 * buildRequest and differ only in how they get a Detail from the shared ImpressionStore. The
 * offer-wall path always uses the type "ow" and forOfferWall, while the other path takes the
 * caller's type and uses forPlacement.
 */
package com.appbrain.core;

import java.util.List;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import app.proto.Detail;
import app.proto.AdRequestMessage;
import app.proto.AdRequestMessageBuilder;

public abstract class AdRequestBuilder {
  private final List extras = null;
  private final ImpressionStore resolver = ImpressionStore.getInstance();

  public AdRequestBuilder() {
    this(0);
  }

  public AdRequestBuilder(int unused) {
  }

  public abstract void fillRequest(GeneratedMessageLite.Builder offerInfo, Detail detail);

  /**
   * fillRequest must run before build(), so that what the subclass sets is part of the serialized
   * bytes placed in the request.
   */
  private AdRequestMessageBuilder buildRequest(GeneratedMessageLite adInfo, String type, Detail detail) {
    GeneratedMessageLite.Builder offerInfo = adInfo.toBuilder();
    fillRequest(offerInfo, detail);
    AdRequestMessageBuilder builder = AdRequestMessage.newBuilder();
    byte[] bytes = offerInfo.build().toByteArray();
    // The copy covers the whole array, from offset 0 to bytes.length.
    builder.setAdInfo(ByteString.copyFrom(bytes, 0, bytes.length));
    builder.setType(type);
    return builder;
  }

  public final AdRequestMessageBuilder buildOfferWall(GeneratedMessageLite adInfo) {
    return buildRequest(adInfo, "ow", this.resolver.forOfferWall(this.extras));
  }

  public final AdRequestMessageBuilder buildRequestFor(GeneratedMessageLite adInfo, String type) {
    return buildRequest(adInfo, type, this.resolver.forPlacement(this.extras));
  }
}
