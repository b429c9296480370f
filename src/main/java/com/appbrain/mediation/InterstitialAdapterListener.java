package com.appbrain.mediation;

import app.interstitial.mediation.MediationError;

/**
 * What a network adapter tells the SDK about its interstitial, on the main thread.
 */
public interface InterstitialAdapterListener {
    void onAdOpened();

    void onAdClosed();

    void onAdLoaded();

    /** Failed to load, or to open while opening. */
    void onAdFailed(MediationError error);

    void onAdClicked();
}
