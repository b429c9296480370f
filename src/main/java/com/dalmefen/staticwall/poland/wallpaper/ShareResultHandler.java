/*
 * Handles the result of saving the image for sharing. On success (what 0) it offers
 * activity.tempFile to other apps through a chooser; on any other value it shows a failure alert.
 * The wait dialog is closed first in both cases, and without storage permission nothing further
 * happens.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import app.core.AppUtils;

import java.util.List;

final class ShareResultHandler extends Handler {
    final ProgressDialog dialog;
    final ActionActivity activity;

    ShareResultHandler(ActionActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (dialog.isShowing())
                dialog.dismiss();
            if (!ActionActivity.hasStoragePermission(activity)) {
                return;
            }
            // The alert is built up front but shown only on failure. Its OK button carries no
            // message, so pressing it just closes the dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle(AppUtils.appName);
            alertDialog.setIcon(R.drawable.ic_launcher);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    activity.getText(android.R.string.ok), (Message) null);
            if (message.what == 0) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                // The read grant travels with the intent so that the receiving app can open the
                // content Uri.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    fileUri = Uri.fromFile(activity.tempFile);
                else {
                    fileUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName(),
                            activity.tempFile);
                }
                intent.putExtra("android.intent.extra.STREAM", fileUri);
                Intent chooser = Intent.createChooser(intent,
                        activity.getResources().getString(
                                R.string.wallpaper_share));
                // Each package the query returns for the chooser intent is also granted read and
                // write access to the Uri explicitly, in addition to the flag on the intent.
                PackageManager packageManager =
                        activity.getPackageManager();
                List<ResolveInfo> list =
                        packageManager.queryIntentActivities(chooser,
                                PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo info : list) {
                    String packageName = info.activityInfo.packageName;
                    activity.grantUriPermission(packageName,
                            fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                activity.startActivity(chooser);
            } else {
                alertDialog.setMessage(activity.getResources().getString(
                        R.string.wallpaper_share_fail));
                alertDialog.show();
            }
        } catch (final Exception e) {
            // Any exception, such as FileProvider rejecting the file path, is printed and the
            // share is dropped.
            e.printStackTrace();
        }
    }
}
