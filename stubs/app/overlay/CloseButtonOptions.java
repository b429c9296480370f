package app.overlay;

/** Stand-in for the Google Mobile Ads close-button options: paddings and icon size, in dp. */
public final class CloseButtonOptions {
    public int leftPadding;
    public int rightPadding;
    public int bottomPadding;
    public int iconSize;
}
