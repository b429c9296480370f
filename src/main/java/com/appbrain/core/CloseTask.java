/*
 * Runs one of three actions on a target object, chosen by the kind given at construction. Kind 0
 * builds a gzipped "ow" request and starts an OfferwallRequest on an OfferwallState; kind 1
 * reports an error through an OfferWallBridge's listener; any other kind starts the SdkState tasks
 * and checks the host app's setup. The target must be of the type its kind casts to, or run throws
 * ClassCastException. The setup check throws IllegalStateException on the first missing component
 * or permission.
 */
package com.appbrain.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.proto.Item;
import app.storage.AppContext;
import app.storage.AppPackages;
import app.storage.AppProperties;
import app.storage.Scheduler;

final class CloseTask implements Runnable {
    final Object target;
    public final int kind;

    @Override
    public final void run() {
        // The kind given at construction selects which task runs on the target.
        switch (kind) {
            case 0: {
                // The default Item is turned into an "ow" request and gzipped before being wrapped
                // in an OfferwallRequest.
                String requestData = OfferwallFragment.gzipRequestData(
                        new AdRequestDispatcher().buildRequestFor(Item.getDefaultInstance(), "ow"));
                OfferwallState offerwall = (OfferwallState) target;
                // The request is stored on the state before execute, so the state holds the
                // running request.
                offerwall.request = new OfferwallRequest(requestData);
                offerwall.request.execute();
                return;
            }
            case 1: {
                // A page's close ends its screen through the bridge's listener.
                ((OfferWallBridge) target).listener.onError();
                return;
            }
            default: {
                ((SdkState) target).tasks.start();
                // The tasks start and the language is set before any check that can throw, so both
                // happen even when the setup is incomplete.
                LocalizedStrings.setLanguage("en", 0);
                // The setup checks run only when the app is not a Play Store install and the
                // device brand does not match the listed name.
                if (!AppProperties.getInstance().isPlayStoreInstall() && !Build.BRAND.contains("GeneralMobile")) {
                    // Verifies the manifest entries and permissions the SDK needs.
                    Context context = AppContext.get();
                    PackageManager manager = AppPackages.getPackageManager();
                    try {
                        try {
                            // Flags 0 only asks whether the component exists;
                            // NameNotFoundException means the manifest does not declare it.
                            manager.getActivityInfo(new ComponentName(context, "com.appbrain.AppBrainActivity"), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            throw new IllegalStateException("No AppBrainActivity defined in the manifest!");
                        }
                        try {
                            manager.getServiceInfo(new ComponentName(context, "com.appbrain.AppBrainService"), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            throw new IllegalStateException("No AppBrainService defined in the manifest!");
                        }
                        // The job service is required only on Lollipop (API 21) and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            try {
                                manager.getServiceInfo(new ComponentName(context, "com.appbrain.AppBrainJobService"), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                throw new IllegalStateException("No AppBrainJobService defined in the manifest!");
                            }
                        }
                        // checkCallingOrSelfPermission also covers the app's own process, so this
                        // verifies the host app holds INTERNET.
                        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
                            throw new IllegalStateException("Add the INTERNET permission to your Android manifest!");
                        }
                        ((SdkState) target).proGuardOk = SdkState.checkProGuardConfig();
                        // A failed ProGuard check is logged and handled by a posted DelayedAction
                        // without throwing, unlike the manifest checks.
                        if (!((SdkState) target).proGuardOk) {
                            Log.println(Log.ERROR, "AppBrain",
                                    "The AppBrain SDK requires changes to your ProGuard config! Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                            Scheduler.post(new DelayedAction(this, 1, context));
                        }
                    } catch (RuntimeException e) {
                        Log.println(Log.ERROR, "AppBrain",
                                "Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                        // After the general setup message is logged, the same exception is
                        // rethrown, so its specific message reaches whoever runs this task.
                        throw e;
                    }
                }
                return;
            }
        }
    }

    /**
     * The kind decides what type target must be when run executes.
     */
    public CloseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
