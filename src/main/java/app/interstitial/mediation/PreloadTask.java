package app.interstitial.mediation;

/**
 * Starts a manager's config request once the SDK's preferences are loaded.
 */
final class PreloadTask implements Runnable {
    final MediatedInterstitial manager;

    PreloadTask(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        MediatedInterstitial.requestConfig(manager);
    }
}
