package com.appbrain.core;

import android.view.View;

import touch.ClickTracker;

/**
 * A tap anywhere on a card acts as a tap on its arrow button.
 */
final class CardClickListener implements View.OnClickListener {
    final View arrow;
    final ClickTracker tracker;

    CardClickListener(View arrow, ClickTracker tracker, int left, int top, int right, int bottom) {
        this.arrow = arrow;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        arrow.performClick();
    }
}
