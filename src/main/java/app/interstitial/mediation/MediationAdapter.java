package app.interstitial.mediation;

import android.content.Context;

import com.appbrain.mediation.InterstitialAdapterListener;

/**
 * An ad network's interstitial behind mediation. load and show return false when they can't
 * start; the outcome reaches the callback.
 */
interface MediationAdapter {
    boolean load(Context context, String adUnitId, InterstitialAdapterListener callback);

    boolean show();

    void destroy();
}
