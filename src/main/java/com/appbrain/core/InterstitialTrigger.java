/*
 * Decides whether to show an interstitial for an event type. Each call rebuilds the event configs
 * from a Base64 debug flag and adjusts them by a stored mode. It then shows the first config of
 * the requested type that the filter accepts, trying the next one if showing fails. Successful
 * shows are kept at least two seconds apart.
 */
package com.appbrain.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import ads.InterstitialBuilder;
import ads.ScreenType;
import com.google.protobuf.InvalidProtocolBufferException;
import events.InterstitialEventTypes;
import app.proto.DurationConfig;
import app.proto.DurationConfigBuilder;
import app.proto.EventList;
import app.proto.Measurement;
import app.proto.AdSource;
import app.proto.UserEvent;
import app.proto.UserEventBuilder;
import app.storage.PrefsHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps track of when interstitials should be displayed.
 */
public final class InterstitialTrigger {
  /**
   * Long.MIN_VALUE means the two-second check never blocks the first call.
   */
  private long lastShownTime = Long.MIN_VALUE;
  private boolean enabled = true;

  private static ArrayList<UserEvent> loadConfigs() {
    final ArrayList<UserEvent> configs = new ArrayList<UserEvent>();
    // When the flag is absent, or its Base64 or protobuf content is malformed, the list starts
    // empty.
    String debugStr = DebugFlags.getString("actintevts", null);

    if (debugStr != null) {
      try {
        EventList conf = EventList.parseFrom(Base64.decode(debugStr, Base64.URL_SAFE));
        configs.addAll(conf.getEventsList());
      } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
        // Ignore.
      }
    }

    // The "usrcmbtr_conf" preference, which defaults to 0, indexes UnboxedEnums.values(3) to pick
    // the mode handled below.
    int eventConfig = UnboxedEnums.values(3)[PrefsHolder.getInstance().getPrefs()
        .getInt("usrcmbtr_conf", 0)];
    switch (eventConfig) {
      case 2:
        // Removing through the iterator drops every type-1 config without a
        // ConcurrentModificationException.
        Iterator<UserEvent> it = configs.iterator();
        while (it.hasNext()) {
          if (it.next().getType() == 1) {
            it.remove();
          }
        }

        break;
      case 1:
        // Keep the configs as they are.
        break;
      case 3:

        // If the list has no type-1 config, one is appended with the comeback type and default
        // duration, priority and name.
        boolean hasComeback = false;
        for (UserEvent config : configs) {
          if (config.getType() == 1) {
            hasComeback = true;
            break;
          }
        }

        if (!hasComeback) {
          UserEventBuilder event = UserEvent.newBuilder();
          DurationConfigBuilder duration = DurationConfig.newBuilder();
          duration.setDefaultDuration();
          event.setDuration(duration);
          event.setComebackType();
          event.setDefaultPriority();
          event.setDefaultName();
          configs.add(event.build());
        }

        break;
      // Any other mode is only logged, and the list is returned unchanged.
      default:
        SdkLog.debug("Unhandled config: "
            .concat(ComebackMode.nameOf(eventConfig)));
        break;
    }
    return configs;
  }

  private InterstitialTrigger() {
  }

  InterstitialTrigger(int unused) {
    this();
  }

  /**
   * Tries to show an interstitial for the first event config of the given type that passes the
   * filter.
   */
  final synchronized void showInterstitial(final Context context, int type, EventFilter filter) {
    if (!enabled) {
      return;
    }
    // Example: after a show at elapsed 10000 ms, a call at 11500 returns because 10000 > 9500,
    // while a call at 12001 proceeds.
    if (lastShownTime > SystemClock.elapsedRealtime() - 2000) {
      // Do not attempt to show more than once in two seconds.
      return;
    }
    ArrayList<UserEvent> configs = loadConfigs();
    for (UserEvent config : configs) {
      if (config.getType() != type || !filter.matches(config)) {
        // Event type doesn't match, or the filter does not match.
        continue;
      }

      InterstitialBuilder options = new InterstitialBuilder();
      options.setName(config.getName());
      if (config.hasPriority()) {
        // Priority 1 requests fullscreen and 2 requests a dialog. Any other value, or no priority,
        // keeps the builder's default screen type.
        if (config.getPriority() == 1) {
          options.setScreenType(ScreenType.FULLSCREEN);
        } else if (config.getPriority() == 2) {
          options.setScreenType(ScreenType.DIALOG);
        }
      }

      Measurement interstitialDetails = config.hasPrimaryDetails() ? config.getPrimaryDetails() :
          AdTimingPolicy.interstitialConfig();
      Measurement offerwallDetails = config.hasSecondaryDetails() ? config.getSecondaryDetails() :
          AdTimingPolicy.offerwallConfig();

      double weight = config.hasWeight() ? config.getWeight() : AdManager.getDefaultWeight();

      AdSource source;
      switch (config.getType()) {
        case 1:
          source = AdSource.USER_COMEBACK_INTERSTITIAL_EVENT;
          break;
        case 2:
          source = AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
          break;
        default:
          // A type other than 1 or 2 is logged and still shown, with a null source.
          String msg = "Missing OfferWallSource for InterstitialEventType "
              + InterstitialEventTypes.toName(config.getType());
          SdkLog.warn(msg);
          source = null;
          break;
      }

      InterstitialManager ad =
          new InterstitialManager(new InterstitialOptions(options), interstitialDetails, null, false);
      ad.setActivity(context);
      boolean didShow = ad.show(context, offerwallDetails, weight, source);
      // Only a successful show resets the two-second wait.
      if (didShow) {
        lastShownTime = SystemClock.elapsedRealtime();
      }
      // If we were able to show the interstitial, return now. Otherwise try the next one.
      if (didShow) {
        return;
      }
    }
  }
}
