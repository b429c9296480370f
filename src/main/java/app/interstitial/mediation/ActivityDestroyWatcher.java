/*
 * Hooks an application-wide lifecycle callback that ignores every event except the destruction of
 * the one activity it watches. On that event it unregisters itself before calling the listener, so
 * the listener fires at most once per watcher and the watcher stops hearing other activities. Each
 * register call adds its own watcher, so registering twice calls the listener twice.
 */
package app.interstitial.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes one activity's destruction to its ActivityDestroyedListener, once.
 */
public final class ActivityDestroyWatcher implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final ActivityDestroyedListener listener;

    private ActivityDestroyWatcher(Activity activity, ActivityDestroyedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Registers the listener for the activity; a null activity has no lifecycle to hear.
     */
    public static void register(Activity activity, ActivityDestroyedListener listener) {
        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityDestroyWatcher(activity, listener));
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Compared by identity, so only the exact instance given to register matches, not another
        // activity of the same class.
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
