package com.appbrain.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import ads.AdId;
import app.storage.AppContext;

/**
 * Opens the SDK's market and browser links; getParam reads their tracking parameters.
 */
final class IntentLauncher {
    private IntentLauncher() {
    }

    /**
     * The value of key in a query string such as "as=1&campaign=x", or null.
     */
    static String getParam(String query, String key) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        return Uri.parse("?" + query).getQueryParameter(key);
    }

    /**
     * Opens the link in the app that takes it, from the activity or, without one, as a new task.
     * False when no app takes it.
     */
    static boolean open(Activity activity, Uri uri) {
        Context context = activity != null ? activity : AppContext.get();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * True for a link that opens directly in the store app, rather than a web page to follow.
     */
    static boolean canLaunch(String url) {
        Uri uri = Uri.parse(url);
        return "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
    }

    /**
     * Opens an offer's link: a store link directly, any other in the redirect screen, which follows
     * it to the store.
     */
    static void launch(Activity activity, String url, OfferwallOptions options) {
        if (canLaunch(url) || activity == null) {
            open(activity, Uri.parse(url));
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("screen", "redirect");
        extras.putString("url", url);
        new ActivityLauncher(activity, extras).run();
    }

    /**
     * True when the address is the one a redirect waits for: it holds the keyword.
     */
    static boolean matchesUrl(AdId adId, String url, String keyword) {
        return url != null && !TextUtils.isEmpty(keyword) && url.contains(keyword);
    }
}
