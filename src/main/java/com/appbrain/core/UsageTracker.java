package com.appbrain.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;

import app.storage.FileSharedPrefs;
import app.storage.PrefsHolder;
import app.storage.TaskQueue;

/**
 * Keeps track of the running activities and of the time since the last one stopped.
 */
final class UsageTracker {
  private final TaskQueue dispatcher = new TaskQueue();

  final HashSet<Activity> activities = new HashSet<Activity>();

  static void recordActivityStart(UsageTracker tracker, Activity activity, boolean sdkActivity) {
    FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
    long timeSinceLastActivityStop = 0;
    // Zero means no stop time is stored; the gap then stays 0, which MinDurationFilter never
    // accepts.
    long lastActivityStopTimestamp = prefs.getLong("usrcmbtr_timestamp", 0);
    if (lastActivityStopTimestamp != 0) {
      timeSinceLastActivityStop = System.currentTimeMillis() - lastActivityStopTimestamp;
    }
    tracker.activities.add(activity);
    // The stored stop time is consumed on each start, so a gap is measured only once.
    clearTimestamp();

    if (!sdkActivity) {
      // A gap of 8000 ms passes the filter only if the event's minimum delay is at most 8000.
      ConsentManager.instance.showInterstitial(activity, 1, new MinDurationFilter(timeSinceLastActivityStop));
    }
  }

  final void onStart(Activity activity) {
    boolean sdkActivity = AdManager.isIgnoredActivity(activity);
    dispatcher.post(new ActivityStartTask(this, activity, sdkActivity));
  }

  final void onCreate(Bundle savedInstanceState) {
    dispatcher.post(new BundleSaveTask(savedInstanceState));
  }

  final void onStop(Activity activity) {
    dispatcher.post(new ActivityStopTask(this, activity));
  }

  /**
   * Removes the stored activity stop time from the shared prefs.
   */
  static void clearTimestamp() {
    FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
    if (prefs.getLong("usrcmbtr_timestamp", 0) != 0) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.remove("usrcmbtr_timestamp");
      PrefsHolder.apply(editor);
    }
  }

  /**
   * Clears the stored stop time when there is no saved instance state.
   */
  static void checkFreshStart(Bundle savedInstanceState) {
    // A restored instance keeps the stored stop time.
    if (savedInstanceState == null) {
      clearTimestamp();
    }
  }

  /**
   * Stores the stop time once the last running activity has stopped.
   */
  static void recordActivityStop(UsageTracker tracker, Activity activity) {
    tracker.activities.remove(activity);
    // Only the last running activity to stop writes a time, and an existing time is kept, so the
    // earliest stop counts.
    if (tracker.activities.isEmpty()) {
      FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
      if (prefs.getLong("usrcmbtr_timestamp", 0) == 0) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
        PrefsHolder.apply(editor);
      }
    }
  }
}
