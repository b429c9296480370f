package app.interstitial.mediation;

import app.adconfig.MediationConfig;
import app.interstitial.AdOptions;
import app.storage.ResultCallback;

/**
 * Receives the loaded mediation config and starts loading its entries, or finishes if there
 * are none.
 */
final class AdLoadCallback implements ResultCallback {

    final InterstitialManager manager;

    AdLoadCallback(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object result) {
        MediationConfig adConfig = (MediationConfig) result;
        InterstitialManager m = manager;
        // A manager destroyed while the config was loading drops the result.
        if (m.destroyed) {
            return;
        }
        // A null config, meaning the fetch failed, is handled the same way as one with no entries.
        if (adConfig == null || adConfig.getEntryCount() == 0) {
            // No entries to load - finish.
            AdOptions config = m.config;
            manager.finishAndNotify();

            m.callback.onAdLoaded();
        } else {
            MediationStats.getInstance().onConfigLoaded(m.requestId, adConfig.getToken());
            // Config loading succeeded. Queue the entries to be loaded.
            m.requestQueue.addAll(adConfig);
            InterstitialManager.loadNextAd(m);
        }
    }
}
