package app.overlay;

import android.app.Activity;

/** Stand-in for the Google Mobile Ads overlay controller, the close button's listener: its activity and close reason. */
public class OverlayController implements CloseListener {
    int closeReason;
    final Activity activity;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }
}
