package app.interstitial.mediation;

import java.util.ArrayList;

/**
 * The ads a manager has started loading, in the order they were started.
 */
final class PendingAds {
    private final ArrayList<MediatedInterstitialAd> ads = new ArrayList<>();
    private boolean loadReported;

    void add(MediatedInterstitialAd ad) {
        ads.add(ad);
    }

    /**
     * The first loaded ad, or null.
     */
    MediatedInterstitialAd current() {
        for (MediatedInterstitialAd ad : ads) {
            if (ad.getState() == State.LOADED) {
                return ad;
            }
        }
        return null;
    }

    /**
     * True once an ad has loaded, shown or not, so no more entries are started.
     */
    boolean isFull() {
        for (MediatedInterstitialAd ad : ads) {
            State state = ad.getState();
            if (state == State.LOADED || state == State.OPENING || state == State.OPENED) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while an ad is still loading, timed out or not.
     */
    boolean hasPending() {
        for (MediatedInterstitialAd ad : ads) {
            State state = ad.getState();
            if (state == State.LOADING || state == State.LOADING_TIMEOUT) {
                return true;
            }
        }
        return false;
    }

    boolean isLoadReported() {
        return loadReported;
    }

    void setLoadReported() {
        loadReported = true;
    }

    void destroyAll() {
        for (MediatedInterstitialAd ad : ads) {
            ad.destroy();
        }
    }
}
