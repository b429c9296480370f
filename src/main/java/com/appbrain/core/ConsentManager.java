package com.appbrain.core;

/**
 * Holds the one InterstitialTrigger of the event-triggered interstitials.
 */
final class ConsentManager {
    static final InterstitialTrigger instance = new InterstitialTrigger(0);
}
