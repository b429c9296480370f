package app.interstitial.mediation;

/**
 * Fails an ad that has not opened within the show timeout.
 */
final class ShowTimeout implements Runnable {
    final MediatedInterstitialAd ad;

    ShowTimeout(MediatedInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (ad.getState() == State.OPENING) {
            ad.onAdFailed(MediationError.TIMEOUT);
        }
    }
}
