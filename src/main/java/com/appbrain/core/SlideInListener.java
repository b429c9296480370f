package com.appbrain.core;

import android.view.animation.Animation;

/**
 * Once a slider has slid in, the next one shows without waiting.
 */
final class SlideInListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {
        AlertSlider.resetDismissed();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
