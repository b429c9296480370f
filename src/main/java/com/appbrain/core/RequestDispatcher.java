/*
 * Request builder that attaches the shared detail message to outgoing snapshot and config envelope
 * builders; it passes 0 to its base builder.
 */
package com.appbrain.core;

import com.google.protobuf.GeneratedMessageLite;
import app.proto.Detail;
import app.proto.ConfigEnvelopeBuilder;
import app.proto.SnapshotBuilder;

final class RequestDispatcher extends AdRequestBuilder {

    RequestDispatcher() {
        super(0);
    }

    /**
     * Only snapshot and config envelope builders receive the detail; any other message type is left
     * unchanged.
     */
    @Override
    public final void fillRequest(GeneratedMessageLite.Builder message, Detail detail) {
        if (message instanceof SnapshotBuilder) {
            SnapshotBuilder snapshot = (SnapshotBuilder) message;
            snapshot.setDetail(detail);
            return;
        }
        if (message instanceof ConfigEnvelopeBuilder) {
            ConfigEnvelopeBuilder envelope = (ConfigEnvelopeBuilder) message;
            // Envelopes take the detail through setValue rather than setDetail.
            envelope.setValue(detail);
        }
    }
}
