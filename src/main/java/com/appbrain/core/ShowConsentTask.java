/*
 * Runnable that has ConsentManager.instance show an interstitial on the stored activity, with
 * argument 2 and an ActivityMatcher for that activity.
 */
package com.appbrain.core;

import android.app.Activity;

final class ShowConsentTask implements Runnable {
  final Activity activity;

  @Override
  public final void run() {
    ConsentManager.instance.showInterstitial(this.activity, 2, new ActivityMatcher(activity, false));
  }

  ShowConsentTask(Activity activity) {
    this.activity = activity;
  }
}
