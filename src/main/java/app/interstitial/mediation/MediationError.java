package app.interstitial.mediation;

/**
 * Why a mediated interstitial failed to load or to open.
 */
public enum MediationError {
    NO_FILL,
    ERROR,
    ADAPTER_NOT_FOUND,
    TIMEOUT
}
