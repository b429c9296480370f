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

/**
 * Handles the save result on the UI thread. what == 0 opens the share chooser, and any other value
 * shows a failure dialog.
 */
final class ShareResultHandler extends Handler {
    final ProgressDialog dialog;
    final ActionActivity activity;

    ShareResultHandler(ActionActivity paramActivity, ProgressDialog paramProgressDialog) {
        this.activity = paramActivity;
        this.dialog = paramProgressDialog;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        ProgressDialog localProgressDialog = this.dialog;
        ActionActivity localActionActivity = this.activity;
        try {
            boolean bool = localProgressDialog.isShowing();
            // The dialog is dismissed before the permission check, so it closes even when nothing
            // else is shown.
            if (bool)
                localProgressDialog.dismiss();
            // Without storage permission, neither the chooser nor the failure dialog appears.
            if (!ActionActivity.hasStoragePermission(localActionActivity)) {
                return;
            }
            AlertDialog.Builder localBuilder =
                    new AlertDialog.Builder(localActionActivity);
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.setTitle(AppUtils.appName);
            localAlertDialog.setIcon(R.drawable.ic_launcher);
            localAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    localActionActivity.getText(android.R.string.ok), (Message) null);
            if (paramMessage.what == 0) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                // 1 is FLAG_GRANT_READ_URI_PERMISSION.
                intent.setFlags(1);
                Uri fileUri;
                if (Build.VERSION.SDK_INT < 24)
                    fileUri = Uri.fromFile(localActionActivity.tempFile);
                else {
                    String packageName = localActionActivity.getPackageName();
                    fileUri = FileProvider.getUriForFile(localActionActivity,
                            packageName,
                            localActionActivity.tempFile);
                }
                intent.putExtra("android.intent.extra.STREAM", fileUri);
                Intent chooser = Intent.createChooser(intent,
                        localActionActivity.getResources().getString(
                                R.string.wallpaper_share));
                // Every app that resolves the chooser intent gets an explicit read and write grant
                // on the URI before the chooser starts.
                PackageManager packageManager =
                        localActionActivity.getPackageManager();
                List<ResolveInfo> list =
                        packageManager.queryIntentActivities(chooser,
                                PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo i : list) {
                    String packageName = i.activityInfo.packageName;
                    localActionActivity.grantUriPermission(packageName,
                            fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                localActionActivity.startActivity(chooser);
            } else {
                localAlertDialog.setMessage(localActionActivity.getResources().getString(
                        R.string.wallpaper_share_fail));
                localAlertDialog.show();
            }
        } catch (final Exception localException) {
            localException.printStackTrace();
        }
    }
}
