/*
 * Dialog in the platform's light dialog theme that offers the Back key to the fragment's
 * controller first.
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog of AdDialogFragment; back goes to the screen first.
 */
final class ScreenDialog extends Dialog {
    final AdDialogFragment fragment;

    ScreenDialog(AdDialogFragment fragment, Activity activity) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_Dialog);
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // The default dismissal runs only when handleBack returns false.
        if (!fragment.controller.handleBack()) {
            super.onBackPressed();
        }
    }
}
