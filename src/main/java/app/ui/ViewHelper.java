package app.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Holds a banner part that fades in when shown.
 */
public final class ViewHelper {
    public final View view;

    public ViewHelper(View view) {
        this.view = view;
    }

    /**
     * Fades the view in over 200 ms, then runs the callback, if any. The insets are kept for the
     * callers' layout; the fade covers the whole view.
     */
    public static void attach(View view, int left, int top, int right, int bottom,
            final Runnable callback) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(200);
        if (callback != null) {
            view.postDelayed(callback, 200);
        }
        view.startAnimation(fadeIn);
    }
}
