/*
 * Share button handler: it shows the same modal wait dialog used when setting a wallpaper, then
 * runs ActionActivity.saveAndNotify on a new thread with a ShareResultHandler created on the UI
 * thread.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import app.core.ActionDismissListener;
import app.core.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final ActionActivity activity;

    public ShareClickListener(final ActionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A failure to show the dialog or start the thread is ignored without a trace, so the
        // button simply does nothing.
        try {
            final ProgressDialog dialog = ProgressDialog.show(activity,
                    AppUtils.appName, activity.getResources().getString(
                            R.string.please_wait), true, false);
            dialog.setOnDismissListener(new ActionDismissListener());
            Handler handler = new ShareResultHandler(activity, dialog);
            new Thread(() -> ActionActivity.saveAndNotify(activity, handler)).start();
        } catch (Exception ex) {
        }
    }
}
