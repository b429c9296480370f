/*
 * Runnable carrying everything needed to show one interstitial. When run, a mediated ad gets the
 * first try. If there is none, or tryShow returns false, the listener is registered with
 * CallbackRegistry, and the returned id, options, source and target flag go into a Bundle for
 * InterstitialPresenter.
 */
package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

import ads.InterstitialListener;
import app.proto.AdSource;
import app.interstitial.mediation.MediatedInterstitial;

/**
 * Shows a loaded interstitial: a mediated one when there is one, else the SDK's own screen,
 * whose results reach the listener through CallbackRegistry.
 */
final class ShowTask implements Runnable {
    final Activity activity;
    final boolean hasTarget;
    final InterstitialOptions options;
    final InterstitialListener listener;
    final MediatedInterstitial mediatedAd;
    final double weight;
    final AdSource source;

    ShowTask(Activity activity, boolean hasTarget, InterstitialOptions options,
            InterstitialListener listener, MediatedInterstitial mediatedAd, double weight,
            AdSource source) {
        this.activity = activity;
        this.hasTarget = hasTarget;
        this.options = options;
        this.listener = listener;
        this.mediatedAd = mediatedAd;
        this.weight = weight;
        this.source = source;
    }

    @Override
    public final void run() {
        // A mediated ad that shows itself ends the task, so the listener is not registered here.
        if (mediatedAd != null && mediatedAd.tryShow()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("screen", "interstitial");
        extras.putInt("aid", CallbackRegistry.register(listener));
        extras.putSerializable("intlop", options);
        // Without a source the "src" key is left out, not stored as a default.
        if (source != null) {
            extras.putInt("src", source.getNumber());
        }
        extras.putBoolean("bo", hasTarget);
        new InterstitialPresenter(activity, extras, weight).start();
    }
}
