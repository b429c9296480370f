/*
 * JavaScript bridge for an offer-wall WebView, where most callbacks post a task to Scheduler.
 * getShowableOffers blocks its caller for up to 2.3 seconds until offers are set, then fills
 * offerData with tags and priority and returns the offers as a JSON array. state moves from 1
 * (initial) to 2 (offers delivered), then to 3 once sendImpressionData has built offerData and
 * sent it; setNoTracking sets 4, which blocks sending. offerData is shared between the bridge
 * calls and the posted tasks.
 */
package com.appbrain.core;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.appbrain.KeepClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

import ads.AdId;
import app.proto.ResponseMessage;
import app.proto.Request;
import app.proto.RequestBuilder;
import app.storage.BackgroundTask;
import app.storage.Scheduler;

public class OfferWallBridge implements KeepClass {
  private long startTime;
  final RequestBuilder offerData = Request.newBuilder();
  /**
   * volatile because bridge calls arrive on a WebView background thread, while posted tasks read
   * the value elsewhere.
   */
  private volatile int state = 1;
  AlertQueue offers = null;
  final Activity activity;
  final Lifecycle listener;
  private final boolean trackingDisabled;
  private final AdId adId;

  public OfferWallBridge(
      Activity activity, boolean trackingDisabled, Lifecycle listener, AdId adId) {
    this.activity = activity;
    this.listener = listener;
    this.trackingDisabled = trackingDisabled;
    this.adId = adId;
  }

  /**
   * The data is Base64-decoded, gunzipped, then parsed. Bad Base64 throws IllegalArgumentException
   * and bad gzip or protobuf data throws IOException, and both make this return null.
   */
  static ResponseMessage decodeImpData(String impData) {
    try {
      return ResponseMessage.parseFrom(new GZIPInputStream(
        new ByteArrayInputStream(Base64.decode(impData, Base64.DEFAULT))));
    } catch (IOException | IllegalArgumentException e) {
      SdkLog.debug("Error decoding imp data " + e.getMessage());
      return null;
    }
  }

  /**
   * Showing requires state other than 4 and a label that is set and is neither "error" nor
   * "nosend".
   */
  final boolean canShow() {
    return this.state != 4 && this.offerData.hasLabel()
        && !"error".equals(this.offerData.getLabel())
        && !"nosend".equals(this.offerData.getLabel());
  }

  final void sendImpressionData() {
    // A cheap unsynchronized exit while offers have not been delivered yet.
    if (this.state == 1) {
      return;
    }
    // The check and the move to state 3 happen under one lock, so at most one caller goes on to
    // send.
    synchronized (this) {
      if (!canShow()) {
        return;
      }
      if (this.state == 3) {
        // Impression data already sent.
        return;
      }
      this.state = 3;
    }
    // Only when tracking is disabled is the offset recorded: milliseconds since getShowableOffers
    // returned, or -1 if startTime was never set.
    if (this.trackingDisabled) {
      long elapsed = -1;
      if (this.startTime > 0) {
        elapsed = SystemClock.elapsedRealtime() - this.startTime;
      }
      this.offerData.setOffset(elapsed);
    }
    new SendImpressionTask(this.offerData.build()).execute(new Void[0]);
  }

  @JavascriptInterface
  public void appClicked(
      String url, String placement, String campaign, String source, int priority) {
    Scheduler.post(new AdShowTask(this, url, placement, campaign, source, priority));
  }

  @JavascriptInterface
  public void close() {
    Scheduler.post(new CloseTask(1, this));
  }

  @JavascriptInterface
  public void debugLog(String message) {
  }

  @JavascriptInterface
  public String getAdIdString() {
    return this.adId == null ? "" : this.adId.toString();
  }

  @JavascriptInterface
  public int getSdkVersion() {
    return 200;
  }

  @JavascriptInterface
  public String getShowableOffers() {
    // Offers are served only in state 1, so any later call returns "false".
    if (state != 1) {
      return "false";
    }
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Wait at most 2.3 seconds for the offers to arrive.
    synchronized (AlertQueue.class) {
      // The loop recomputes the deadline after each wakeup, because wait can return early. An
      // early wake needs a notify on AlertQueue.class.
      while (offers == null) {
        // Example: started at 1000 and now 2000, so 2300 + 1000 - 2000 = 1300 ms remain.
        long remaining = 2300 + elapsedRealtime - SystemClock.elapsedRealtime();
        if (remaining <= 0) {
          break;
        }
        try {
          AlertQueue.class.wait(remaining);
        } catch (InterruptedException e) {
        }
      }
    }
    AlertQueue alertQueue = this.offers;
    String result = "false";
    // With no offers in time, or with a disabled queue, only the default tag is added and the
    // result stays "false".
    if (alertQueue == null || !alertQueue.enabled) {
      offerData.addDefaultTag();
    } else {
      this.offerData.addAllTags(alertQueue.pending);
      this.offerData.setPriority(alertQueue.index);
      JSONArray shownOffers = new JSONArray();
      for (Object offer : alertQueue.shown) {
        shownOffers.put(offer);
      }
      result = shownOffers.toString();
    }
    this.startTime = SystemClock.elapsedRealtime();
    this.state = 2;
    // With tracking enabled, a pool task is started only if canShow still holds.
    if (!this.trackingDisabled) {
      if (canShow()) {
        BackgroundTask.executeOnPool(new ScreenRunTask(this));
      }
    }
    return result;
  }

  @JavascriptInterface
  public boolean openInBrowser(String url) {
    // Returns true exactly when IntentLauncher.open returns false.
    return !IntentLauncher.open(this.activity, Uri.parse(url));
  }

  @JavascriptInterface
  public void setImpressionParams(String impData) {
    Scheduler.post(new ResultLoadTask(this, impData));
  }

  public void setNoTracking() {
    this.state = 4;
  }

  @JavascriptInterface
  public void setVisibleAppIndex(int index) {
    Scheduler.post(new VisibleIndexTask(this, index));
  }

  @JavascriptInterface
  public void showOfferWall() {
    Scheduler.post(new ShowOfferWallTask(this));
  }

  @JavascriptInterface
  public void startDebugLog() {
  }
}
