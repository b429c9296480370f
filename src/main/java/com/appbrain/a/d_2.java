package com.appbrain.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes one activity's destruction to its b_2, once.
 */
public final class d_2 implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final b_2 listener;

    private d_2(Activity activity, b_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Registers the listener for the activity; a null activity has no lifecycle to hear.
     */
    public static void c(Activity activity, b_2 listener) {
        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(new d_2(activity, listener));
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            listener.onActivityDestroyed();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
