package app.interstitial.mediation;

/**
 * Ends the wait for timed-out loads: no fill unless an ad loaded meanwhile.
 */
final class RetryTask implements Runnable {
    final MediatedInterstitial manager;

    RetryTask(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (!manager.destroyed && !manager.pendingAds.isFull()) {
            MediatedInterstitial.failWithNoFill(manager);
        }
    }
}
