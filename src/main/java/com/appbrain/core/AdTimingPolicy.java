package com.appbrain.core;

import android.content.SharedPreferences;

import app.proto.Measurement;
import app.proto.MeasurementBuilder;
import app.storage.FileSharedPrefs;
import app.storage.PrefsHolder;

/**
 * We need to control the policy of ad showing. This class includes a static
 * method, {@link #shouldShowInterstitial(Measurement)} to check if an
 * interstitial ad should be shown.
 */
public final class AdTimingPolicy {

	AdTimingPolicy() {
	}

    private static Measurement readConfig(
			int minimumDelay,
			String shidName, String sampleName) {

		// Configured seconds become milliseconds, e.g. the offerwall default of 86400 gives
		// 86,400,000 ms.
		long configDelay = DebugFlags.getInt(
				shidName, minimumDelay
		) * 1000L;

		// Ratio defaults to 1.0, so every check that passes the timing is accepted.
		double delayRatio = DebugFlags.getDouble(
				sampleName,
		        1.0
		);

		MeasurementBuilder builder = Measurement.newBuilder();
		builder.setValue(configDelay);
		builder.setRatio(delayRatio);
		return builder.build();
    }

	/*
	Checks that enough time has passed since the time stored under the
	key, then samples by the configured ratio.
	 */
	private static boolean canShow(String anchorKey, Measurement
			config) {

		// Both global gates must pass before timing or sampling is looked at.
		if (!SdkState.getInstance()
				.isEnabled()) {
			return false;
		}

		if (!AdManager.isReady()) {
			return false;
		}

		// A null config skips both the time gap and the sampling.
		if (config == null) {
			return true;
		}

		FileSharedPrefs sharedPrefs = PrefsHolder.getInstance().getPrefs();

		long lastTime = sharedPrefs.getLong(anchorKey, 0L);
		long now = System.currentTimeMillis();

		// A stored time in the future is reset to 0 and the check then proceeds to sampling.
		if (lastTime > now) {
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putLong(anchorKey, 0L);
			PrefsHolder.apply(editor);
		} else if (lastTime > now - config.getValue()) {
			return false;
		}

		// A ratio of 0.25 passes about one call in four.
		return Math.random() < config.getRatio();
	}


    // returns true if it should be shown.
	public static boolean shouldShowInterstitial(Measurement config) {
		return canShow(
				"last_intload_time",
				config);
	}

    public static Measurement interstitialConfig() {
        return readConfig(0, "intldint", "intldsam");
    }

    /**
     * Returns the offerwall config: by default at most once per day.
     */
    public static Measurement offerwallConfig() {
        return readConfig(60 * 60 * 24, "offerwall", "intshsam");
    }

    /*
     stores the showing time in the shared prefs
     */
    final synchronized boolean tryShowOffer(Measurement config, long preloadTime) {

        // Checks against last_offer_time but writes both keys; last_intload_time gets the caller's
        // preloadTime.
        boolean shown = canShow("last_offer_time", config);
        if (shown) {
			SharedPreferences.Editor edit = PrefsHolder.getInstance().getPrefs().edit();
			edit.putLong("last_intload_time", preloadTime);
			edit.putLong("last_offer_time", System.currentTimeMillis());
			PrefsHolder.apply(edit);
        }

        return shown;
    }


}
