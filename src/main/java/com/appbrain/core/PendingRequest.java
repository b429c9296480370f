package com.appbrain.core;

import model.AdResponse;
import proto.InterstitialRequest;

final class PendingRequest {
    Integer errorCode;
    boolean finished;
    final InterstitialOptions key;
    final InterstitialRequest request;
    AdResponse response;
    /**
     * Stays -1 until a value is assigned.
     */
    int index = -1;

    /**
     * The options and request are fixed at construction; the result fields start unset and can
     * change later.
     */
    PendingRequest(InterstitialOptions settings, InterstitialRequest interstitial) {
        this.key = settings;
        this.request = interstitial;
    }
}
