package app.interstitial.mediation;

/**
 * Ends a manager: no more events, its ads destroyed and its statistics sent.
 */
final class FinishTask implements Runnable {
    final MediatedInterstitial manager;

    FinishTask(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        MediatedInterstitial.markDestroyed(manager);
        manager.pendingAds.destroyAll();
        MediationStats.getInstance().finishRequest(manager.requestId);
    }
}
