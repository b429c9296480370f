package app.interstitial.mediation;

/**
 * The states of a MediatedInterstitialAd, in the order it goes through them.
 */
enum State {
    LOADING,
    LOADING_TIMEOUT,
    LOADED,
    OPENING,
    OPENED,
    DESTROYED
}
