package app.overlay;

/** Stand-in for the Google Mobile Ads ad-overlay listener: hears the overlay's lifecycle. */
public interface OverlayListener {
    void onClosed(int reason);

    void onOpened();

    void onPaused();

    void onStopped();

    void onResumed();
}
