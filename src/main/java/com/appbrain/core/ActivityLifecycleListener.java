/*
 * Forwards app-wide activity lifecycle callbacks to the shared SdkState's trackers. Creation
 * registers the activity and, on a fresh start of an activity that is not ignored, queues a visit
 * task. Pause and resume go to the foreground tracker. Start goes to both the visibility and
 * lifecycle trackers, and stop goes to the lifecycle tracker. Destroy and save-state callbacks do
 * nothing.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import app.storage.PrefsHolder;

/**
 * Listens for activity lifecycle events and passes them down to the manager.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

  final SdkState manager;

  ActivityLifecycleListener(SdkState manager) {
    this.manager = manager;
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    manager.registerActivity(activity, true);
    VisibilityTracker tracker = manager.visibilityTracker;

    // Only for a fresh start, not for a restored activity.
    if (savedInstanceState == null && !AdManager.isIgnoredActivity(activity)) {
      // The visit task is queued through runAfterInit, so it runs only once the preferences holder
      // is initialized.
      PrefsHolder.getInstance().runAfterInit(new ActivityVisitTask(tracker, 1, activity));
    }

    // Unlike the visit task, the lifecycle tracker also receives restored saved state.
    manager.lifecycleTracker.onCreate(savedInstanceState);
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivityDestroyed(Activity activity) {
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivityPaused(Activity activity) {
    manager.foregroundTracker.onPaused(activity);
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivityResumed(Activity activity) {
    manager.foregroundTracker.onResumed(activity);
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivityStarted(Activity activity) {
    manager.visibilityTracker.trackStart(activity);
    manager.lifecycleTracker.onStart(activity);
  }

  @Override // Application.ActivityLifecycleCallbacks
  public final void onActivityStopped(Activity activity) {
    manager.lifecycleTracker.onStop(activity);
  }
}
