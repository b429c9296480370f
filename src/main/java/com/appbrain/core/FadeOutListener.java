/*
 * Reacts to the end of the fade started by FadeInRunnable: it writes the holder's text into the
 * anchor and then removes the anchor from the overlay container. Start and repeat events are
 * ignored.
 */
package com.appbrain.core;

import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
  final FadeInRunnable host;

  FadeOutListener(FadeInRunnable host) {
    this.host = host;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    CardHolder holder = this.host.holder;
    holder.overlay.anchor.setText(holder.text);
    TooltipClickListener overlay = this.host.holder.overlay;
    overlay.container.removeView(overlay.anchor);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {}
}
