/*
 * Reports the result of a WebView page load back to the CancellableTask that owns it. A finished
 * page marks the task loaded and runs its callback. Load errors and URL overrides are passed to
 * static CancellableTask helpers.
 */
package com.appbrain.core;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.storage.Scheduler;

/**
 * Client that is used for loading ads and signaling success and loading events.
 */
final class AdWebViewClient extends WebViewClient {
  final CancellableTask owner;
  final Activity activity;

  AdWebViewClient(CancellableTask ad, Activity activity) {
    owner = ad;
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    CancellableTask ad = owner;
    if (!ad.finished && !TextUtils.isEmpty(url) && !Scheduler.isActivityFinishing(activity)) {
      CancellableTask.markLoaded(ad);
      if (ad.loadedCallback != null) {
        ad.loadedCallback.run();
      }
    } else {
      // Reached for a task already finished, an empty URL or a finishing activity, so a late load
      // drops the task from the pending set instead of reporting it.
      AdRegistry.pending.remove(ad);
    }
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    CancellableTask.fail(owner);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    return CancellableTask.shouldOverride(owner, url);
  }
}
