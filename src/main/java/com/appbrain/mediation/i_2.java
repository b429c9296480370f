package com.appbrain.mediation;

import app.interstitial.mediation.MediationError;

/**
 * What a network adapter tells the SDK about its interstitial, on the main thread.
 */
public interface i_2 {
    /** Opened. */
    void a();

    /** Closed. */
    void b();

    /** Loaded. */
    void c();

    /** Failed to load, or to open while opening. */
    void c(MediationError error);

    /** Clicked. */
    void f();
}
