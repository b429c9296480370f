/*
 * Collects an interstitial's name, screen type, ad id and listener through chained setters, then
 * hands them to a single InterstitialManager that is built lazily on the first preload or show.
 * The manager gets a new InterstitialOptions made from the builder, and the listener as it stands
 * at that moment. The listener should therefore be set before the first preload or show, because a
 * later setListener call does not reach the manager already made.
 */
package ads;

import android.content.Context;

import com.appbrain.core.AdManager;
import com.appbrain.core.AdTimingPolicy;
import com.appbrain.core.InterstitialManager;
import com.appbrain.core.InterstitialOptions;

import app.proto.AdSource;

/**
 * The app's interstitial: its options, and preload and show through one InterstitialManager
 * made on first use.
 */
public class InterstitialBuilder {
    private String name;
    private ScreenType screenType;
    private AdId adId;
    private InterstitialListener listener;
    private InterstitialManager manager;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public InterstitialBuilder setScreenType(ScreenType screenType) {
        this.screenType = screenType;
        return this;
    }

    public InterstitialBuilder setAdId(AdId adId) {
        this.adId = adId;
        return this;
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public String getAnalyticsName() {
        return name;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public AdId getAdId() {
        return adId;
    }

    /**
     * Synchronized so that two threads calling preload or show at once still share one manager
     * instead of each building its own.
     */
    private synchronized InterstitialManager manager() {
        if (manager == null) {
            manager = new InterstitialManager(new InterstitialOptions(this),
                    AdTimingPolicy.interstitialConfig(), listener, true);
        }
        return manager;
    }

    public void preload(Context context) {
        manager().setActivity(context);
    }

    /**
     * @return true if the interstitial is going to be shown.
     */
    public boolean show(Context context) {
        return manager().show(context, AdTimingPolicy.offerwallConfig(), AdManager.getDefaultWeight(),
                AdSource.DIRECT);
    }
}
