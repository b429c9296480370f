package n1;

import android.content.Context;

import ads.AdId;
import ads.InterstitialBuilder;

/**
 * The interstitial builder under the names the app calls: d create, g set the ad id, j preload,
 * f show.
 */
public final class t_2 extends InterstitialBuilder {
    public static t_2 d() {
        return new t_2();
    }

    public t_2 g(AdId adId) {
        setAdId(adId);
        return this;
    }

    public void j(Context context) {
        preload(context);
    }

    public boolean f(Context context) {
        return show(context);
    }
}
