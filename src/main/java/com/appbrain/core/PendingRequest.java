package com.appbrain.core;

import app.proto.AdResponse;
import app.proto.AdSource;

public final class PendingRequest {
    Integer errorCode;
    boolean finished;
    final InterstitialOptions options;
    final AdSource source;
    AdResponse response;
    /**
     * Stays -1 until a value is assigned.
     */
    int index = -1;

    /**
     * The options and source are fixed at construction; the result fields start unset and can
     * change later.
     */
    public PendingRequest(InterstitialOptions options, AdSource source) {
        this.options = options;
        this.source = source;
    }
}
