package app.interstitial.mediation;

import app.adconfig.MediationConfig;

/**
 * A fetched mediation config and the wall-clock time it expires.
 */
final class CachedMediationConfig {
    final MediationConfig response;
    final long expiresAtMillis;

    CachedMediationConfig(MediationConfig response, long expiresAtMillis) {
        this.response = response;
        this.expiresAtMillis = expiresAtMillis;
    }
}
