package ads;

/**
 * Why an interstitial did not load.
 */
public enum AdError {
    NO_FILL,
    ERROR
}
