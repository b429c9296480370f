package com.appbrain.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainActivity;

import app.storage.AppContext;
import app.storage.Scheduler;

/**
 * Helpers the SDK's screens share.
 */
public final class AdManager {
    private AdManager() {
    }

    /**
     * The SDK's own activity, whose starts do not count as the app's.
     */
    static boolean isIgnoredActivity(Activity activity) {
        return activity instanceof AppBrainActivity;
    }

    /**
     * Gives a screen dialog no title and a clear window, so only the screen's frame shows.
     */
    static void register(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The share of interstitial shows that use the interstitial screen rather than the offer wall.
     */
    public static double getDefaultWeight() {
        return 1.0;
    }

    /**
     * Opens the offer wall for the request's options and source over the activity.
     */
    public static void requestAd(Activity activity, PendingRequest request) {
        Bundle extras = new Bundle();
        extras.putString("screen", "offerwall");
        extras.putInt("aid", -1);
        extras.putSerializable("intlop", request.options);
        extras.putInt("src", request.source.getNumber());
        if (request.index != -1) {
            extras.putInt("bt", request.index);
            extras.putBoolean("bo", request.finished);
        }
        Scheduler.post(new ActivityLauncher(activity, extras));
    }

    /**
     * Ads are shown only while the device is online.
     */
    static boolean isReady() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Offline, a failed page shows no error: the screen waits for the connection instead.
     */
    static boolean hideErrors() {
        return !isReady();
    }

    /**
     * The view filling a layout, with the overlay, if any, centred over it.
     */
    static RelativeLayout createContainer(View view, View overlay) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        layout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        if (overlay != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(overlay, params);
        }
        return layout;
    }

    /**
     * A value made safe for a link's query, or null for none.
     */
    static String encodeValue(String value) {
        return value == null ? null : android.net.Uri.encode(value);
    }
}
