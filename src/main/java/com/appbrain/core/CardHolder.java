package com.appbrain.core;

/**
 * A tooltip shown over a banner's button: the anchor shows the tooltip text, and two seconds
 * after it faded in it fades out and gets the button's text back.
 */
final class CardHolder implements Runnable {
    final TooltipClickListener overlay;
    final String text;

    CardHolder(TooltipClickListener overlay, String tooltip, String text) {
        this.overlay = overlay;
        this.text = text;
        overlay.anchor.setText(tooltip);
    }

    @Override
    public final void run() {
        overlay.anchor.postDelayed(new FadeInRunnable(this), 2000);
    }
}
