package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import ads.AdId;
import ads.InterstitialListener;
import enums.StateNames;
import app.interstitial.mediation.MediatedInterstitial;
import mediation.MediationRegistry;
import app.proto.Measurement;
import app.proto.AdSource;
import app.storage.Scheduler;

/**
 * A convenience class that loads and shows ad interstitials.
 */
public final class InterstitialManager {
    /**
     * Both timers are static, so backoff is shared by every instance and is tracked per ad id.
     */
    private static final BackoffTimer successBackoff = new BackoffTimer();
    private static final BackoffTimer failureBackoff = new BackoffTimer();
    /**
     * The delayed preload is posted here, so onPreloadTimer runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scheduledPreload = new PreloadTimerTask(this);
    private int state = ST_READY;
    private final InterstitialOptions initialRequest;
    private InterstitialOptions request;
    private Activity activity;

    private final Measurement adTarget;
    private final Runnable cancelTask;
    final InterstitialListener parentListener;
    private boolean preloadRequested;
    private long lastPreloadTime;
    private final boolean mediating;
    private MediatedInterstitial mediatedAd;
    private InterstitialListener listener;

    /**
     * Sets the activity and pre-loads the InterstitialBuilder.
     */
    public synchronized void setActivity(Context context) {
        Activity newActivity = Scheduler.activityFrom(context);
        SdkLog.errorUnless("InterstitialBuilder used with multiple activities",
                activity == null || activity == newActivity);
        activity = newActivity;
        schedulePreload();
    }

    /**
     * Shows the InterstitialBuilder, preloading it first if it is not yet preloaded. When it
     * can't be shown, the cancel task is run.
     *
     * @return true if the InterstitialBuilder is going to be shown, false otherwise.
     */
    public synchronized boolean show(Context context, Measurement target, double minOfferPriceFactor,
            AdSource source) {
        Activity newActivity = Scheduler.activityFrom(context);
        SdkLog.errorUnless("InterstitialBuilder used with multiple activities",
                this.activity == null || this.activity == newActivity);
        this.activity = newActivity;
        boolean show = false;
        try {
            if (state == ST_LOADING || state == ST_SCHEDULED_PRELOAD) {
                Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
            } else if (isShowing()) {
                Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
            } else {
                long cooldown = getPreloadDelay();
                if (cooldown <= 0) {
                    // Ready for showing, but might need to preload first.
                    boolean preloadedNow = false;
                    if (state != ST_PRELOADED) {
                        Log.println(Log.INFO, "AppBrain", "Interstitial is not yet"
                                + " preloaded. Preloading now.");
                        // Preloading now. When set to true, show will fail unless the preloading
                        // succeeds
                        preloadedNow = true;
                        request = initialRequest;
                        // Cleared before preloading, so tryShowOffer below receives 0 on this
                        // path.
                        lastPreloadTime = 0;
                        // Preload with a different analytics name than the default.
                        show = startPreload("not_preloaded");
                        // Returning here still passes through the finally block, so the cancel
                        // task runs.
                        if (!show) {
                            return false;
                        }
                    } else {
                        show = true;
                    }
                    // startPreload replaces the listener on both its paths, and the preloaded
                    // branch relies on an earlier preload having set it.
                    SdkLog.errorUnless("Wrapped listener should always be initialized",
                            listener != null);
                    // Ensure that an ad is loaded, either from a previous preloading, or from the
                    // one we just started.
                    if (mediatedAd != null
                            || CoreInterstitialBuilder.instance.tryShowOffer(target, lastPreloadTime)) {
                        // The state records whether this call did the preloading;
                        // onInterstitialDismissed uses it to decide whether to preload again.
                        setState(preloadedNow ? ST_SHOW_SCHEDULED_AFTER_PRELOAD
                                : ST_SHOW_SCHEDULED_AFTER_DELAY);
                        Scheduler.runOnMain(new ShowTask(activity, target != null, request,
                                listener, mediatedAd, minOfferPriceFactor, source));
                    } else {
                        // No offer available, calling show should result in failure
                        show = false;
                    }
                } else {
                    // The cooldown is in milliseconds and is widened to double so the division
                    // keeps fractions; 2500 logs as 2.5 sec.
                    double seconds = cooldown;
                    Log.println(Log.INFO, "AppBrain", "Interstitial will be ready again in "
                            + seconds / 1000 + " sec.");
                }
            }
        } finally {
            // Runs on every path where show ends up false, including the early return and a failed
            // offer check.
            if (!show && cancelTask != null) {
                Scheduler.runOnMain(cancelTask);
            }
        }
        return show;
    }

    public InterstitialManager(InterstitialOptions request, Measurement adTarget,
            InterstitialListener listener, boolean mediating) {
        this.initialRequest = request;
        this.request = request;
        this.adTarget = adTarget;
        // The cancel task is never set here, so the show and cancelPending paths that run it do
        // nothing.
        this.cancelTask = null;
        this.parentListener = listener;
        this.mediating = mediating;
    }

    /**
     * Start a cycle of preloading the next ad. After the offer is loaded, a listener will be
     * called.
     */
    private void schedulePreload() {
        // Set even when the preload is ignored below; a later dismissal reads it to force a
        // preload.
        preloadRequested = true;
        // Don't interrupt existing preloading cycles.
        switch (state) {
            case ST_LOADING:
            case ST_PRELOADED:
            case ST_SCHEDULED_PRELOAD:
            // A preload is already queued for when the ad closes.
            case ST_CLOSING_DIRTY:
                Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded,"
                        + " ignoring preload");
                return;
            case ST_SHOW_SCHEDULED_AFTER_PRELOAD:
            case ST_SHOW_SCHEDULED_AFTER_DELAY:
                Log.println(Log.INFO, "AppBrain", "Interstitial is showing, preload is"
                        + " scheduled for when interstitial is closed.");
                // The preload is deferred: dismissing from this state calls schedulePreload again.
                setState(ST_CLOSING_DIRTY);
                return;
            default:
                // ok
        }

        // Check for cool-down period
        long cooldown = getPreloadDelay();
        if (cooldown > 0) {
            double seconds = cooldown;
            Log.println(Log.INFO, "AppBrain", "Scheduling preload in " + (seconds / 1000)
                    + " sec.");
            // The state must be set before posting, because setState removes any pending
            // scheduledPreload; done the other way round, the new post would be cancelled at once.
            setState(ST_SCHEDULED_PRELOAD);
            handler.postDelayed(scheduledPreload, cooldown);
            return;
        }

        this.lastPreloadTime = System.currentTimeMillis();
        // The ad id is read from the current request before it is reset, so a request with an
        // extra analytics name still supplies the id.
        AdId adId = InterstitialOptions.validateAdId(request.getAdId());
        // Reset request to the initial one.
        request = initialRequest;
        if (mediating && MediationRegistry.instance().shouldMediate(adId)) {
            setState(ST_LOADING);
            // A fresh listener is created first, so the mediator reports to it and callbacks from
            // the previous mediated ad are ignored.
            resetListener(); // Listener for mediator
            mediatedAd = MediatedInterstitial.create(activity, adId, listener);
            mediatedAd.preload();
        } else {
            startPreload(null);
        }
    }

    private static final int ST_READY = 1;
    private static final int ST_LOADING = 2;
    private static final int ST_PRELOADED = 3;
    private static final int ST_SCHEDULED_PRELOAD = 4;
    private static final int ST_SHOW_SCHEDULED_AFTER_DELAY = 5;
    private static final int ST_SHOW_SCHEDULED_AFTER_PRELOAD = 6;
    private static final int ST_CLOSING_DIRTY = 7;

    /**
     * Cancels a scheduled preload and switches to the given state.
     */
    private void setState(int newState) {
        handler.removeCallbacks(scheduledPreload);
        state = newState;
    }

    /**
     * Returns delay since last preload or failed load. Returns 0 if no delays are necessary.
     */
    private long getPreloadDelay() {
        return Math.max(successBackoff.delayFor(request.getAdId()),
                failureBackoff.delayFor(request.getAdId()));
    }

    private boolean isShowing() {
        return state == ST_SHOW_SCHEDULED_AFTER_DELAY
                || state == ST_SHOW_SCHEDULED_AFTER_PRELOAD
                || state == ST_CLOSING_DIRTY;
    }

    /**
     * This is called when a scheduled preload is due.
     */
    static void onPreloadTimer(InterstitialManager ad) {
        synchronized (ad) {
            switch (ad.state) {
                case ST_SCHEDULED_PRELOAD:
                    // The state is reset to ST_READY first; otherwise schedulePreload would see
                    // ST_SCHEDULED_PRELOAD and ignore the request.
                    ad.setState(ST_READY);
                    ad.schedulePreload();
                    break;
                default:
                    SdkLog.debug("Unexpected state in onScheduledPreload: "
                            + StateNames.describe(ad.state));
            }
        }
    }

    /**
     * This gets called when the interstitial loads successfully.
     */
    static boolean onInterstitialLoaded(InterstitialManager ad,
            InterstitialListener wrappedListener) {
        synchronized (ad) {
            // resetListener replaces the listener on each new load, so identity tells current
            // callbacks from stale ones.
            if (wrappedListener != ad.listener) {
                // We are not interested in callbacks from old ads
                return false;
            }
            switch (ad.state) {
                case ST_LOADING:
                    // Only mediating ads should use this path
                    SdkLog.errorUnless(
                            "wrappedListener.onAdLoaded() should only be called when mediating",
                            ad.mediatedAd != null);
                    failureBackoff.record(ad.request.getAdId());
                    ad.setState(ST_PRELOADED);

                    return true;
                default:
                    SdkLog.debug("Unexpected state in onInterstitialLoaded: "
                            + StateNames.describe(ad.state));
            }
            return false;
        }
    }

    final synchronized boolean onInterstitialDismissed(InterstitialListener wrappedListener) {
        if (wrappedListener != listener) {
            // We are not interested in callbacks from old ads
            return false;
        }
        if (!isShowing()) {
            SdkLog.debug("Unexpected state in onInterstitialDismissed: "
                    + StateNames.describe(state));
            return false;
        }
        int previousState = state;
        setState(ST_READY);
        if (previousState != ST_CLOSING_DIRTY) {
            // A dismissal after a delay-only show does not preload. A dismissal after a show that
            // preloaded does, but only if a preload was requested.
            if (previousState != ST_SHOW_SCHEDULED_AFTER_PRELOAD || !preloadRequested) {
                return true;
            }
            Log.println(Log.WARN, "AppBrain", "Preloaded InterstitialBuilder is being reused"
                    + " unpreloaded, forcing preload now.");
        }
        schedulePreload();
        return true;
    }

    static void cancelPending(InterstitialManager ad) {
        Runnable cancelTask = ad.cancelTask;
        if (cancelTask != null) {
            Scheduler.runOnMain(cancelTask);
        }
    }

    static boolean onInterstitialFailedToLoad(InterstitialManager ad, InterstitialListener wrappedListener) {
        synchronized (ad) {
            if (wrappedListener != ad.listener) {
                // We are not interested in callbacks from old ads
                return false;
            }
            if (ad.isShowing()) {
                Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
                // A load error while showing is handled as a dismissal. The nested call takes the
                // same monitor again, which Java allows.
                return ad.onInterstitialDismissed(wrappedListener);
            }
            switch (ad.state) {
                case ST_LOADING:
                    // Only mediating ads should use this path
                    SdkLog.errorUnless(
                            "wrappedListener.onAdFailedToLoad() should only be called when mediating",
                            ad.mediatedAd != null);
                    failureBackoff.reset(ad.request.getAdId());
                    ad.setState(ST_READY);
                    return true;
                default:
                    SdkLog.debug("Unexpected state in onInterstitialFailedToLoad: "
                            + StateNames.describe(ad.state));
            }
            return false;
        }
    }

    static boolean onInterstitialPresented(InterstitialManager ad, InterstitialListener wrappedListener) {
        synchronized (ad) {
            if (wrappedListener != ad.listener) {
                // We are not interested in callbacks from old ads
                return false;
            }
            boolean showing = ad.isShowing();
            SdkLog.errorUnless("Unexpected state in onInterstitialPresented: "
                    + StateNames.describe(ad.state), showing);
            // The result is true only while the ad counts as showing.
            return showing;
        }
    }

    static boolean onInterstitialClicked(InterstitialManager ad, InterstitialListener wrappedListener) {
        synchronized (ad) {
            if (wrappedListener != ad.listener) {
                // We are not interested in callbacks from old ads
                return false;
            }
            boolean showing = ad.isShowing();
            SdkLog.errorUnless("Unexpected state in onInterstitialClick: "
                    + StateNames.describe(ad.state), showing);
            return showing;
        }
    }

    /**
     * Returns false and reports a failed load when the timing policy rejects the target. Otherwise
     * the state becomes ST_PRELOADED immediately and a loaded notification is posted.
     */
    private boolean startPreload(String analyticsName) {
        if (!AdTimingPolicy.shouldShowInterstitial(adTarget)) {
            // Shouldn't show, report a failed load instead
            setState(ST_READY);
            resetListener(); // Failed load
            successBackoff.reset(request.getAdId());
            if (parentListener != null) {
                Scheduler.runOnMain(new LoadFailedNotifier(this));
            }
            return false;
        }
        setState(ST_PRELOADED);
        resetListener(); // Fail the old load
        // A null or empty name leaves the request unchanged. A name already contained is not added
        // again, so repeated calls don't grow it. For example, "home" plus "not_preloaded" gives
        // "home&not_preloaded".
        if (!TextUtils.isEmpty(analyticsName)
                && (request.getAnalyticsName() == null
                || !request.getAnalyticsName().contains(analyticsName))) {
            if (!TextUtils.isEmpty(request.getAnalyticsName())) {
                analyticsName = request.getAnalyticsName() + "&" + analyticsName;
            }
            request = new InterstitialOptions(request, analyticsName);
        }
        successBackoff.record(request.getAdId());
        if (parentListener != null) {
            Scheduler.runOnMain(new LoadedNotifier(this));
        }
        return true;
    }

    /**
     * Replacing the listener makes callbacks from the previous ad fail the identity checks. The
     * old mediated ad is finished before it is dropped.
     */
    private void resetListener() {
        listener = new ListenerForwarder(this);
        if (mediatedAd != null) {
            mediatedAd.finishAndNotify();
            mediatedAd = null;
        }
    }
}
