package ads;

/**
 * The app's listener for one interstitial.
 */
public interface InterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdPresented();

    void onAdClicked();

    void onAdDismissed(boolean clicked);
}
