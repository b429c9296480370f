package app.interstitial.mediation;

/**
 * Moves on to the next entry when an ad is still loading after the load timeout; the slow ad may
 * still load.
 */
final class LoadTimeout implements Runnable {
    final MediatedInterstitialAd ad;

    LoadTimeout(MediatedInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (ad.getState() == State.LOADING) {
            MediatedInterstitialAd.markLoadingTimedOut(ad);
            MediatedInterstitial.loadNextAd(ad.listener.manager);
        }
    }
}
