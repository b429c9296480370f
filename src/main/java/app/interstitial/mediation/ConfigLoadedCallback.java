package app.interstitial.mediation;

import ads.AdError;
import app.adconfig.MediationConfig;
import app.storage.ResultCallback;

/**
 * Receives the loaded mediation config and starts loading its entries, or finishes if there
 * are none.
 */
final class ConfigLoadedCallback implements ResultCallback {

    final MediatedInterstitial manager;

    ConfigLoadedCallback(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object result) {
        MediationConfig adConfig = (MediationConfig) result;
        // A manager destroyed while the config was loading drops the result.
        if (manager.destroyed) {
            return;
        }
        // A null config, meaning the fetch failed, is handled the same way as one with no entries.
        if (adConfig == null || adConfig.getEntryCount() == 0) {
            // No entries to load - finish.
            manager.finishAndNotify();

            manager.callback.onAdFailedToLoad(AdError.NO_FILL);
        } else {
            MediationStats.getInstance().onConfigLoaded(manager.requestId, adConfig.getToken());
            // Config loading succeeded. Queue the entries to be loaded.
            manager.requestQueue.addAll(adConfig);
            MediatedInterstitial.loadNextAd(manager);
        }
    }
}
