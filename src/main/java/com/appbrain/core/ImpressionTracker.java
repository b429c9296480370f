package com.appbrain.core;

import android.text.TextUtils;

import app.proto.AppEventBuilder;
import app.proto.PageInfo;
import app.proto.PageInfoBuilder;
import app.storage.AppPackages;
import app.storage.Scheduler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * A helper class that tracks entries per package and reports events for them over time.
 */
final class ImpressionTracker {
  /**
   * Maps a package name to its PageInfo; count 0 means the entry is waiting, 1 and 2 mean a
   * follow-up event has been sent.
   */
  private final Map entries = new InstallTrackingMap(PageInfo.parser());

  /**
   * Look through the entries and send events that are needed. Remove entries where tracking is
   * complete. Returns the delay in milliseconds, when processEntries should happen again next or -1
   * if processEntries does not need to happen again at the moment.
   */
  final long processEntries() {
    long nexttime = Long.MAX_VALUE;
    long timeNow = System.currentTimeMillis();
    // Iterates over a copy because the loop puts and removes entries in the map.
    for (Iterator it = new HashSet(entries.entrySet()).iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      String pkg = (String) entry.getKey();
      PageInfo pi = (PageInfo) entry.getValue();
      long diff = timeNow - pi.getTimestamp();
      if (diff < 0) {
        // The time is decreasing. Use current time as page start.
        PageInfoBuilder piBuilder = pi.toBuilder();
        piBuilder.setTimestamp(timeNow);
        pi = piBuilder.build();
        entries.put(pkg, pi);
        diff = 0;
      }
      int count = pi.getCount();
      LazyLong appLaunchInstallTime = new LazyLong(pkg);
      // Only the first pass that finds a LazyLong value for the package sends event 2; setting
      // count to 1 keeps it from being sent again.
      if (count == 0 && LazyLong.isPresent(appLaunchInstallTime)) {
        String details = formatTiming(pi.getTimestamp(), diff);
        AppEventBuilder event =
            AppEventQueue.createEvent(pkg, 2, pi.getTitle(), details);
        event.setDurationMillis(LazyLong.getValue(appLaunchInstallTime));
        AppEventQueueHolder.instance.addPending(event);
        PageInfoBuilder piBuilder = pi.toBuilder();
        piBuilder.setCount(1);
        pi = piBuilder.build();
        entries.put(pkg, pi);
        // If the "as" parameter is set and the entry is recent enough, track the package,
        // right away or after the configured minimum delay.
        // The author field holds the reason passed to recordEntry. With the defaults of 900 and 60
        // seconds, an entry 20 s old is tracked after another 40 s, one 90 s old right away, and
        // one 900 s old or more not at all.
        if (TextUtils.equals(IntentLauncher.getParam(pi.getAuthor(), "as"), "1")) {
          long actLaunchMaxDiff = DebugFlags.getInt("asmd", 900) * 1000L;
          long actLaunchMinDiff = DebugFlags.getInt("asmind", 60) * 1000L;
          if (diff < actLaunchMaxDiff) {
            long diffUntilLaunch = actLaunchMinDiff - diff;
            if (diffUntilLaunch <= 0) {
              AppPackages.launch(pkg);
            } else {
              Scheduler.postDelayed(new DeliverStringTask(pkg), diffUntilLaunch);
            }
          }
        }
      } else if (count == 1 && !LazyLong.isPresent(appLaunchInstallTime)) {
        String details = formatTiming(pi.getTimestamp(), diff);
        AppEventQueueHolder.instance.enqueueEvent(pkg, 3, pi.getTitle(), details, false);
        PageInfoBuilder piBuilder = pi.toBuilder();
        piBuilder.setCount(2);
        pi = piBuilder.build();
        entries.put(pkg, pi);
      }
      long timeUntilCheck;
      // Checks slow down as the entry ages: every 30 s in the first 5 min, every 2 min up to 15
      // min, every 5 min up to 1 h and every 30 min up to 26 h; after that a final event 4 is sent
      // and the entry dropped.
      if (diff < 300000) {
        timeUntilCheck = 30000;
      } else if (diff < 900000) {
        timeUntilCheck = 120000;
      } else if (diff < 3600000) {
        timeUntilCheck = 300000;
      } else if (diff < 93600000) {
        timeUntilCheck = 1800000;
      } else {
        String details = formatTiming(pi.getTimestamp(), diff);
        AppEventQueueHolder.instance.enqueueEvent(pkg, 4, pi.getTitle(), details,
            LazyLong.isPresent(appLaunchInstallTime));
        entries.remove(pkg);
        timeUntilCheck = Long.MAX_VALUE;
      }
      // The result is the shortest wait over all remaining entries; an empty map, or one whose
      // entries were all removed, returns -1.
      nexttime = Math.min(nexttime, timeUntilCheck);
    }
    if (nexttime == Long.MAX_VALUE) {
      return -1;
    }
    return nexttime;
  }

  final void recordEntry(String pkg, String title, String reason) {
    PageInfo pi = (PageInfo) entries.get(pkg);
    // An entry at count 1 or 2 is left unchanged and no new start event is sent.
    if (pi != null && (pi.getCount() == 1 || pi.getCount() == 2)) {
      // Tracking is already complete for this entry.
      return;
    }
    if (pi != null && pi.getCount() == 0) {
      // The previous entry was still pending. Send an event that it has ended.
      long timeNow = System.currentTimeMillis();
      long diff = timeNow - pi.getTimestamp();
      // If the clock went back, the current time is reported with a delta of 0; otherwise the
      // entry's own start time with its elapsed time.
      if (diff < 0) {
        diff = 0;
      } else {
        timeNow = pi.getTimestamp();
      }
      String details = formatTiming(timeNow, diff);
      AppEventQueueHolder.instance.enqueueEvent(pkg, 7, pi.getTitle(), details, false);
    }
    AppEventQueueHolder.instance.enqueueEvent(pkg, 1, title, reason, false);
    PageInfoBuilder newPI = PageInfo.newBuilder();
    newPI.setTimestamp(System.currentTimeMillis());
    newPI.setCount(0);
    newPI.setTitle(title);
    newPI.setAuthor(reason);
    entries.put(pkg, newPI.build());
  }

  /**
   * Both values are reported in whole seconds, truncated: timestamp 5500 and diff 61999 give
   * "time=5&delta=61".
   */
  private static String formatTiming(long timestamp, long diff) {
    return "time=" + (timestamp / 1000) + "&delta=" + (diff / 1000);
  }
}
