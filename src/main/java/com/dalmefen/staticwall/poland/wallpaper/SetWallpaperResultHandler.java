/*
 * Takes the outcome of the background wallpaper task: it closes the wait dialog, then shows a
 * success toast when message.what is 0 and a failure toast for any other value.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SetWallpaperResultHandler extends Handler {
    final ProgressDialog dialog;
    final ActionActivity activity;

    SetWallpaperResultHandler(ActionActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message message) {
        // Dismissing comes first, so the dialog closes whatever the result.
        if (dialog.isShowing())
            dialog.dismiss();
        // Without storage permission the dialog still closes, but no message is shown.
        if (!ActionActivity.hasStoragePermission(activity)) {
            return;
        }
        if (message.what == 0) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.wallpaper_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.wallpaper_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
