package mediation;

import com.appbrain.core.DebugFlags;

import ads.AdId;

/**
 * Decides which interstitials are handed to mediation: all of them once the ad server's setting
 * "medin" turns mediated interstitials on (1), none by default.
 */
public final class MediationRegistry {
    private static final MediationRegistry instance = new MediationRegistry();

    public static MediationRegistry instance() {
        return instance;
    }

    public boolean shouldMediate(AdId adId) {
        return DebugFlags.getInt("medin", 0) == 1;
    }
}
