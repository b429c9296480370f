package mediation;

import android.app.Activity;

import ads.AdId;
import ads.InterstitialListener;

/**
 * A mediated interstitial: the type the core's InterstitialManager hands over to. The mediation
 * classes that make one (app.interstitial.mediation) are not in this build yet; until then
 * MediationRegistry mediates nothing and none is made.
 */
public interface MediatedInterstitial {
    static MediatedInterstitial create(Activity activity, AdId adId, InterstitialListener listener) {
        throw new UnsupportedOperationException("mediation is not in this build");
    }

    void preload();

    void finishAndNotify();

    boolean tryShow();
}
