/*
 * Fades the holder's overlay anchor from fully opaque to transparent over 200 ms. FadeOutListener
 * finishes the work when the animation ends.
 */
package com.appbrain.core;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeInRunnable implements Runnable {
  final CardHolder holder;

  FadeInRunnable(CardHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    View anchor = this.holder.overlay.anchor;
    Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    fadeOutAnimation.setDuration(200);
    fadeOutAnimation.startNow();
    // The listener is attached before startAnimation, so the end callback cannot be missed.
    fadeOutAnimation.setAnimationListener(new FadeOutListener(this));
    anchor.startAnimation(fadeOutAnimation);
  }
}
