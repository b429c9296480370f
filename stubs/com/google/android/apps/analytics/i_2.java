package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the old analytics tracker (a session, events and dispatch to its server). There is
 * no analytics server here: events go to the log (tag "Analytics") and the rest does nothing.
 */
public final class i_2 {
    private static final i_2 instance = new i_2();

    public static i_2 e() {
        return instance;
    }

    /** Starts a session. */
    public void g(Context context) {
    }

    /** Tracks an event. */
    public void i(String category, String action, String label) {
        Log.i("Analytics", category + " / " + action + " / " + label);
    }

    /** Dispatches the tracked events. */
    public void c() {
    }

    /** Stops the session. */
    public void h() {
    }
}
