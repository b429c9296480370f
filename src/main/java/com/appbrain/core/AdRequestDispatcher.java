/*
 * Copies a Detail into a request, app-event or item builder, using the setter each builder type
 * has, to implement the request-filling step of AdRequestBuilder.
 */
package com.appbrain.core;

import com.google.protobuf.GeneratedMessageLite;
import app.proto.Detail;
import app.proto.ItemBuilder;
import app.proto.AppEventBuilder;
import app.proto.RequestBuilder;

public final class AdRequestDispatcher extends AdRequestBuilder {
    public AdRequestDispatcher() {
    }

    public AdRequestDispatcher(int unused) {
        // The argument is ignored; the parent always receives 0.
        super(0);
    }

    @Override
    public final void fillRequest(GeneratedMessageLite.Builder builder, Detail params) {
        // Any other builder type, null included, falls through to the exception.
        if (builder instanceof RequestBuilder) {
            ((RequestBuilder) builder).setTarget(params);
        } else if (builder instanceof AppEventBuilder) {
            ((AppEventBuilder) builder).setDetail(params);
        } else if (builder instanceof ItemBuilder) {
            ((ItemBuilder) builder).setDetail(params);
        } else {
            throw new IllegalArgumentException("Unknown builder type.");
        }
    }
}
