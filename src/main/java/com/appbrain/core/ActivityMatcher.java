package com.appbrain.core;

import android.app.Activity;

import app.proto.UserEvent;

/**
 * EventFilter implementation that checks the activity of an offer.
 */
final class ActivityMatcher implements EventFilter {
  private final String activity;
  private final boolean isInternal;

  ActivityMatcher(Activity activity, boolean isInternal) {
    // Fully qualified class name, taken once at construction.
    this.activity = activity.getClass().getName();
    this.isInternal = isInternal;
  }

  @Override
  public final boolean matches(UserEvent offer) {
    boolean filterIsInternal = offer.getLabel().isEnabled();
    if (isInternal != filterIsInternal) {
      return false;
    }
    // The offer's activity name is used as a pattern for this activity's class name.
    String filterActivity = offer.getLabel().getText();
    // String.matches needs the whole name to match the pattern, and a dot in the pattern matches
    // any character.
    return activity.matches(filterActivity);
  }
}
