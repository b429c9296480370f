package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

import com.appbrain.AppBrainActivity;

import ads.ScreenType;
import app.proto.AdSource;

/**
 * Picks the screen for one interstitial show: the interstitial screen for a sampled share of the
 * shows on devices with a recent store app, else the offer wall in its place. A fullscreen
 * interstitial opens in AppBrainActivity, any other in the dialog when it can.
 */
final class InterstitialPresenter {
    final Activity activity;
    final Bundle extras;
    final double sampleRate;

    InterstitialPresenter(Activity activity, Bundle extras, double sampleRate) {
        this.activity = activity;
        this.extras = extras;
        this.sampleRate = sampleRate;
    }

    void start() {
        new SamplingTask(this, new ShowAdCallback(this)).execute();
    }

    static double getSampleRate(InterstitialPresenter presenter) {
        return presenter.sampleRate;
    }

    static void showAd(InterstitialPresenter presenter) {
        presenter.launch();
    }

    static void skipAd(InterstitialPresenter presenter, Object unused) {
        presenter.extras.putString("screen", "offerwall");
        presenter.extras.putInt("src", AdSource.SKIPPED_INTERSTITIAL.getNumber());
        presenter.launch();
    }

    private void launch() {
        InterstitialOptions options = (InterstitialOptions) extras.getSerializable("intlop");
        if (options.getScreenType() == ScreenType.FULLSCREEN) {
            AppBrainActivity.launch(activity, extras);
        } else {
            new ActivityLauncher(activity, extras).run();
        }
    }
}
