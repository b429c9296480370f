package mediation;

import ads.AdId;

/**
 * Decides which interstitials are handed to mediation. Mediation (app.interstitial.mediation)
 * is not in this build yet, so no ad id is mediated.
 */
public final class MediationRegistry {
    private static final MediationRegistry instance = new MediationRegistry();

    public static MediationRegistry instance() {
        return instance;
    }

    public boolean shouldMediate(AdId adId) {
        return false;
    }
}
