/*
 * Sets the client detail on mediation config and stats request builders.
 */
package com.appbrain.core;

import app.adconfig.MediationConfigRequestBuilder;
import app.config.StatsRequestBuilder;
import app.proto.Detail;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Fills the client details into the mediation server's requests.
 */
final class DefaultAdRequestBuilder extends AdRequestBuilder {
    @Override
    public final void fillRequest(GeneratedMessageLite.Builder builder, Detail detail) {
        // Chosen by type; a builder of any other type is left untouched, so another request kind
        // needs its own branch here.
        if (builder instanceof MediationConfigRequestBuilder) {
            ((MediationConfigRequestBuilder) builder).setDetail(detail);
        } else if (builder instanceof StatsRequestBuilder) {
            ((StatsRequestBuilder) builder).setDetail(detail);
        }
    }
}
