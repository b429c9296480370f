package app.interstitial.mediation;

import ads.AdError;
import ads.AdId;
import app.adconfig.MediationConfig;
import app.storage.ResultCallback;

/**
 * Receives the loaded mediation config and starts loading its entries, or finishes if there
 * are none.
 */
final class AdLoadCallback implements ResultCallback {

    final MediatedInterstitial manager;

    AdLoadCallback(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object result) {
        MediationConfig adConfig = (MediationConfig) result;
        MediatedInterstitial m = manager;
        // A manager destroyed while the config was loading drops the result.
        if (m.destroyed) {
            return;
        }
        // A null config, meaning the fetch failed, is handled the same way as one with no entries.
        if (adConfig == null || adConfig.getEntryCount() == 0) {
            // No entries to load - finish.
            AdId config = m.config;
            manager.finishAndNotify();

            m.callback.onAdFailedToLoad(AdError.NO_FILL);
        } else {
            MediationStats.getInstance().onConfigLoaded(m.requestId, adConfig.getToken());
            // Config loading succeeded. Queue the entries to be loaded.
            m.requestQueue.addAll(adConfig);
            MediatedInterstitial.loadNextAd(m);
        }
    }
}
