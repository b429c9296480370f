/*
 * Turns the load-failure, close and click events of one entry's ad into statistics, callbacks and
 * the next load step on its manager. A failed load moves the manager on to its next entry. A close
 * finishes the manager and reports whether the ad was clicked.
 */
package app.interstitial.mediation;

import app.adconfig.MediationEntry;

/**
 * Forwards the events of one mediated ad to its MediatedInterstitial.
 */
final class MediatedAdListener {

    /**
     * Set on the first click and reported by onClosed.
     */
    private boolean clicked;

    final MediationEntry request;
    final MediatedInterstitial manager;

    MediatedAdListener(MediatedInterstitial manager, MediationEntry request) {
        this.manager = manager;
        this.request = request;
    }

    public final void onLoadFailed(MediationError error) {
        // After a NO_FILL, later entries load through MediatedInterstitialAd.load with caching
        // off, so they use their alternate unit ID where one exists.
        if (error == MediationError.NO_FILL) {
            // Disable cached mode if a NO_FILL was received.
            manager.useCache = false;
        }
        MediationStats.getInstance().onAdLoadFailed(manager.requestId, request.getEntryId(), error);
        // Moves on to the next queued entry after this failure.
        MediatedInterstitial.loadNextAd(manager);
    }

    public final void onClosed() {
        MediationStats.getInstance().onAdClosed(manager.requestId);
        manager.finishAndNotify();
        manager.callback.onAdDismissed(clicked);
    }

    public final void onClicked() {
        clicked = true;
        MediationStats.getInstance().onAdClicked(manager.requestId);
        manager.callback.onAdClicked();
    }
}
