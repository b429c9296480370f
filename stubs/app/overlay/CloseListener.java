package app.overlay;

/** Stand-in for the Google Mobile Ads type of the close button's listener. */
public interface CloseListener {
}
