/*
 * Shows the offerwall page in a WebView behind a translucent loading overlay. createContentView
 * reads the options and source from the arguments and picks the server URL by source. It then
 * configures the WebView with a JavaScript bridge named adApi, clears its cache at most every
 * three days and builds the overlay. loadOffers starts loading once the lazy loader is ready,
 * either at once or through WaitForLoaderTask. hideProgress hides the overlay, and the lifecycle
 * hooks pause, resume and disable the WebView.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import app.codec.RequestSerializer;
import app.codec.SerializerOptions;
import app.proto.AdSource;
import app.proto.AdRequestMessageBuilder;
import app.storage.AppProperties;
import app.storage.BackgroundTask;
import app.storage.FileSharedPrefs;
import app.storage.LazyProvider;
import app.storage.PlatformHelper;
import app.storage.PrefsHolder;
import app.storage.WebViewFactory;

/**
 * Screen showing the offerwall in a WebView.
 */
public final class OfferwallFragment extends Screen {
  /**
   * Shared by all instances to prepare request builders before serialization.
   */
  private static final RequestSerializer serializer = new RequestSerializer(new SerializerOptions());
  WebView webView;
  LinearLayout container;
  private OfferWallBridge bridge;
  String url;
  Bundle arguments;
  InterstitialOptions options;
  /**
   * Elapsed-realtime clock value read when the screen object is built.
   */
  long startTime = SystemClock.elapsedRealtime();
  /**
   * Set once offers were loaded synchronously, so later loadOffers calls do nothing.
   */
  private boolean loaded;
  LazyProvider loader;
  /**
   * Sources for which blocksBackAtStart reports true.
   */
  private static final Set fullscreenTypes =
      Collections.unmodifiableSet(new HashSet(Arrays.asList(
        AdSource.SKIPPED_INTERSTITIAL,
        AdSource.DIRECT,
        AdSource.USER_COMEBACK_INTERSTITIAL_EVENT,
        AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
  AdSource source;
  final AdRequestDispatcher contentState;

  OfferwallFragment(ScreenHost screenHost) {
    super(screenHost);
    this.loaded = false;
    this.loader = new LazyProvider(new WebViewUrlProvider(this));
    // Reads the offerwall logging chance; the result is not used.
    Double.parseDouble(PrefsHolder.getInstance().getServerSettings().getString("log_offerwall_chance", "0.0"));
    this.contentState = new AdRequestDispatcher(0);
  }

  static void hideProgress(OfferwallFragment fragment) {
    // The overlay is left alone while the screen is closing or already hidden.
    if (!fragment.isClosed() && fragment.container.getVisibility() != View.GONE) {
      fragment.container.setVisibility(View.GONE);
    }
  }

  /**
   * Serializes the prepared builder, gzips the bytes and returns them as a form field; a
   * compression exception is swallowed, leaving only the bytes written so far, possibly none.
   */
  static String gzipRequestData(AdRequestMessageBuilder builder) {
    serializer.prepare(builder);
    byte[] bytes = builder.build().toByteArray();
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      OutputStream gzip = new GZIPOutputStream(output);
      gzip.write(bytes);
      gzip.flush();
      gzip.close();
    } catch (Exception e) {
    }

    // The value has no '=', newline, '+' or '/'.
    return "data=" + Base64.encodeToString(output.toByteArray(),
        Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
  }

  /**
   * With the loader ready, runs the DelayedTask now and marks offers loaded; otherwise only a true
   * waitForLoader starts a WaitForLoaderTask carrying the task, and loaded stays false on that
   * path.
   */
  private void loadOffers(boolean waitForLoader) {
    if (!this.loaded) {
      DelayedTask task = new DelayedTask(0, this);
      if (this.loader.isInitialized()) {
        task.run();
        this.loaded = true;
      } else if (waitForLoader) {
        (new WaitForLoaderTask(this, task)).execute(new Void[0]);
      }

    }
  }

  @Override
  protected final View createContentView(Bundle args, Bundle savedState) {
    arguments = args;
    options = (InterstitialOptions) args.getSerializable("intlop");
    if (options == null) {
      SdkLog.debug("Can't show offerwall without options");
      return null;
    } else {
      // A missing "src" argument counts as UNKNOWN_SOURCE; NO_PLAY_STORE selects the no-Play
      // servers and, below, turns off bridge tracking.
      source = AdSource.forNumber(args.getInt("src", AdSource.UNKNOWN_SOURCE.getNumber()));
      url = (source == AdSource.NO_PLAY_STORE ? ServerConfig.noPlayServers : ServerConfig.offerWallServers).toString();
      BackgroundTask.executeOnPool(new ParentRunnable(this));
      webView = WebViewFactory.createWebView(getThemedContext());
      // When the factory returns no WebView, the screen has no content.
      if (webView == null) {
        return null;
      } else {
        bridge = new OfferWallBridge(getActivity(), true, new AdJsBridge(this), options.getAdId());
        if (source == AdSource.NO_PLAY_STORE) {
          bridge.setNoTracking();
        }

        FileSharedPrefs prefs = PrefsHolder.getInstance().getStore();
        long now = System.currentTimeMillis();
        // Examples: with no stored time (0), the current time is saved without clearing; within
        // three days, now is reset to lastClear, so nothing is written; beyond three days, the
        // cache is cleared and now is saved; a stored time in the future is replaced by now.
        long lastClear = prefs.getLong("last_cache_clear", 0L);
        // Clears the WebView cache when the last clear is more than three days old.
        if (lastClear != 0L && now >= lastClear) {
          if (now > 259200000L + lastClear) {
            webView.clearCache(true);
          } else {
            now = lastClear;
          }
        }

        if (now != lastClear) {
          SharedPreferences.Editor editor = prefs.edit();
          editor.putLong("last_cache_clear", now);
          editor.apply();
        }

        WebViewFactory.applySecureSettings(webView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Page scripts reach the bridge as the global adApi object.
        webView.addJavascriptInterface(bridge, "adApi");
        webView.setWebChromeClient(new AdWebChromeClient());
        // Fully transparent, so the overlay behind shows until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new OfferwallWebViewClient(this));
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(getThemedContext());
        // This first attempt runs only if the loader is already ready; the second call below waits
        // for it otherwise.
        loadOffers(false);
        LinearLayout progressLayout = container;
        // 16 dp is the overlay padding, its corner radius and the gap above the loading text.
        int padding = DpConverter.toPxInt(16.0F);
        GradientDrawable background = new GradientDrawable();
        // Translucent black behind the spinner and text.
        background.setColor(0x88000000);
        background.setCornerRadius(padding);
        ProgressBar progressBar = new ProgressBar(getThemedContext());
        progressBar.setIndeterminate(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // Tint lists need API 21; older devices keep the default spinner color.
          progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.LTGRAY));
        }

        TextView loadingText = new TextView(getThemedContext());
        loadingText.setText(LocalizedStrings.get(AppProperties.getInstance().getLanguage(), 25));
        loadingText.setTextColor(Color.LTGRAY);
        loadingText.setPadding(0, padding, 0, 0);
        progressLayout.setOrientation(LinearLayout.VERTICAL);
        progressLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        progressLayout.setBackground(background);
        progressLayout.setPadding(padding, padding, padding, padding);
        progressLayout.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        progressLayout.addView(loadingText, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // Wraps the WebView with the overlay container; the result becomes the screen's content
        // view.
        RelativeLayout content = AdManager.createContainer(webView, container);
        loadOffers(true);
        return content;
      }
    }
  }

  @Override
  protected final String getScreenName() {
    return "offerwall";
  }

  @Override
  protected final boolean blocksBackAtStart() {
    return fullscreenTypes.contains(source);
  }

  @Override
  protected final boolean goBack() {
    // Back first walks the WebView history; false hands the back press to the caller.
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected final void onDestroy() {
    // Stops page scripts once the screen is destroyed.
    webView.getSettings().setJavaScriptEnabled(false);
  }

  @Override
  protected final void onResume() {
    PlatformHelper.getInstance().resumeWebView(webView);
  }

  @Override
  protected final void onPause() {
    PlatformHelper.getInstance().pauseWebView(webView);
    // bridge stays null when createContentView returned early.
    if (bridge != null) {
      bridge.sendImpressionData();
    }

  }
}
