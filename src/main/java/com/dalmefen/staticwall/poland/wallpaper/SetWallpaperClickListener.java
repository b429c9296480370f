/*
 * Set-wallpaper button handler: it shows a modal wait dialog and runs
 * ActionActivity.applyWallpaperInBackground on a new thread, handing it a
 * SetWallpaperResultHandler that holds the dialog.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import app.core.ActionDismissListener;
import app.core.AppUtils;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final ActionActivity activity;

    public SetWallpaperClickListener(final ActionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        try {
            // Indeterminate and not cancelable, so the user waits until the handler dismisses it.
            final ProgressDialog dialog = ProgressDialog.show(activity,
                    AppUtils.appName, activity.getResources().getString(
                            R.string.please_wait), true, false);
            dialog.setOnDismissListener(new ActionDismissListener());
            // The handler is built here on the UI thread, so any message sent to it is handled on
            // that thread, where the dialog and toasts may be touched.
            Handler handler = new SetWallpaperResultHandler(activity, dialog);
            new Thread(() -> ActionActivity.applyWallpaperInBackground(activity, handler)).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
