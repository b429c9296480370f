package com.appbrain.core;

import android.view.View;
import android.widget.TextView;

import app.ui.ViewHelper;

/**
 * A click on an app row shows the hidden label beside its button.
 */
final class LabelRevealListener implements View.OnClickListener {
    final TextView label;
    final ViewHelper helper;

    LabelRevealListener(TextView label, ViewHelper helper) {
        this.label = label;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        if (label.getVisibility() != View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
            ViewHelper.attach(helper.view, 0, 0, 0, 0, null);
        }
    }
}
