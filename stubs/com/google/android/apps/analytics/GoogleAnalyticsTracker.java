package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the old Google Analytics for Android tracker (a session, events and dispatch to its
 * server). There is no analytics server here: events go to the log (tag "Analytics") and the rest
 * does nothing.
 */
public final class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return instance;
    }

    public void startNewSession(Context context) {
    }

    public void trackEvent(String category, String action, String label) {
        Log.i("Analytics", category + " / " + action + " / " + label);
    }

    public void dispatch() {
    }

    public void stopSession() {
    }
}
