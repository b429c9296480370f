package com.appbrain.core;

import app.adconfig.MediationConfigRequestBuilder;
import app.config.StatsRequestBuilder;
import app.proto.Detail;
import r1.j0_2;

/**
 * Fills the client details into the mediation server's requests.
 */
final class DefaultAdRequestBuilder extends AdRequestBuilder {
    @Override
    public final void fillRequest(j0_2 builder, Detail detail) {
        if (builder instanceof MediationConfigRequestBuilder) {
            ((MediationConfigRequestBuilder) builder).setDetail(detail);
        } else if (builder instanceof StatsRequestBuilder) {
            ((StatsRequestBuilder) builder).setDetail(detail);
        }
    }
}
