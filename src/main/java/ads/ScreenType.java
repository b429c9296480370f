package ads;

/**
 * How an interstitial is shown: over the whole screen (in AppBrainActivity) or as a dialog.
 */
public enum ScreenType {
    FULLSCREEN,
    DIALOG
}
