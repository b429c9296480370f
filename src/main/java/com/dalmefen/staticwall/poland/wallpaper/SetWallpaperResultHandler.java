package com.dalmefen.staticwall.poland.wallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Dismisses the progress dialog first. It then toasts success for what == 0 and failure otherwise,
 * and shows nothing without storage permission. The toast uses the application context rather than
 * the activity.
 */
final class SetWallpaperResultHandler extends Handler {
    final ProgressDialog dialog;
    final ActionActivity activity;
    
    SetWallpaperResultHandler(ActionActivity paramActivity, ProgressDialog paramProgressDialog) {
        this.activity = paramActivity;
        this.dialog = paramProgressDialog;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        ProgressDialog dialog = this.dialog;
        boolean showing = dialog.isShowing();
        if (showing)
            dialog.dismiss();
        ActionActivity activity = this.activity;
        if (!ActionActivity.hasStoragePermission(activity)) {
            return;
        }
        if (paramMessage.what == 0) {
            Context context = activity.getApplicationContext();
            String message = activity.getString(R.string.wallpaper_success);
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, message, duration);
            toast.show();
        } else {
            Context context = activity.getApplicationContext();
            String message = activity.getString(R.string.wallpaper_fail);
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, message, duration);
            toast.show();
        }
    }
}
