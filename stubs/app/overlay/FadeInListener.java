package app.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Stand-in for the Google Mobile Ads close-button fade listener: the button ends fully opaque, even when the fade is cancelled. */
final class FadeInListener extends AnimatorListenerAdapter {
    private final InterstitialCloseButton button;

    FadeInListener(InterstitialCloseButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        InterstitialCloseButton.getCloseButton(button).setAlpha(1.0f);
    }
}
