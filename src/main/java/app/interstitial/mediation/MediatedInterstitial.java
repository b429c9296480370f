/*
 * Drives one interstitial request. create opens a statistics request and registers for the
 * activity's destruction, and preload hands a PreloadTask to run after prefs initialisation.
 * requestConfig fetches the config, whose entries land in requestQueue. loadNextAd then moves
 * entries into pendingAds one at a time, skipping entries without an adapter, arming one retry
 * when only pending ads remain and ending with no fill otherwise. tryShow shows the current
 * pending ad only once it has loaded, and the destroyed flag, set through markDestroyed, stops
 * config handling and showing.
 */
package app.interstitial.mediation;

import android.app.Activity;

import app.adconfig.MediationEntry;
import ads.AdError;
import ads.AdId;
import ads.InterstitialListener;
import app.storage.PrefsHolder;
import app.storage.Scheduler;
import com.appbrain.core.DebugFlags;

/**
 * Loads the mediation config and then the mediated interstitials it lists, one after another,
 * and shows a loaded one when asked to.
 */
public final class MediatedInterstitial {

    public static final int DEFAULT_PRIORITY = 0;

    private final Activity activity;
    final AdId adId;
    final String requestId;
    final InterstitialListener callback;

    /**
     * Config entries waiting to be tried, in the order poll returns them.
     */
    final EntryQueue requestQueue = new EntryQueue();
    // The ads that have been started loading.
    final PendingAds pendingAds = new PendingAds();
    /**
     * Cleared by MediatedAdListener after a NO_FILL, so later loads pass false to
     * MediatedInterstitialAd.load.
     */
    boolean useCache = true;
    /**
     * Checked by ConfigLoadedCallback and tryShow; set only through markDestroyed.
     */
    boolean destroyed;

    // Receives the activity lifecycle events.
    final ActivityDestroyedListener lifecycleListener;

    /**
     * Set once the retry timer is posted and never cleared in this class, so at most one RetryTask
     * is scheduled per instance.
     */
    private boolean retryScheduled;

    private MediatedInterstitial(Activity activity, AdId adId,
            String requestId, InterstitialListener callback) {
        this.activity = activity;
        this.adId = adId;
        this.requestId = requestId;
        this.callback = callback;
        ActivityListener listener = new ActivityListener(this);
        ActivityDestroyWatcher.register(activity, listener);
        this.lifecycleListener = listener;
    }

    public static MediatedInterstitial create(Activity activity, AdId adId,
            InterstitialListener callback) {
        // The statistics request ID is obtained first and tags every later statistics event of
        // this instance.
        String requestId = MediationStats.getInstance().startRequest(adId, 1);
        return new MediatedInterstitial(activity, adId, requestId, callback);
    }

    static void requestConfig(MediatedInterstitial manager) {
        // The result arrives in ConfigLoadedCallback, which queues the entries and calls
        // loadNextAd.
        MediationConfigCache.getInstance().load(manager.adId, 1, new ConfigLoadedCallback(manager));
    }

    static void markDestroyed(MediatedInterstitial manager) {
        manager.destroyed = true;
    }

    public final void preload() {
        PrefsHolder.getInstance().runAfterInit(new PreloadTask(this));
    }

    /**
     * Shows the loaded interstitial, if there is one. Returns whether it is being shown.
     */
    public final boolean tryShow() {
        if (destroyed) {
            return false;
        }
        // Only the current pending ad is tried; showIfLoaded returns false unless it has finished
        // loading.
        MediatedInterstitialAd ad = pendingAds.current();
        if (ad == null) {
            return false;
        }
        boolean shown = ad.showIfLoaded();
        // Counted as shown only when the adapter accepted the show call.
        if (shown) {
            MediationStats.getInstance().onAdShown(requestId);
        }
        return shown;
    }

    /**
     * Does whatever is necessary when an ad has finished loading/showing
     */
    public final void finishAndNotify() {
        // Posted through Scheduler rather than run inline; callers invoke the listener callback
        // right after posting.
        Scheduler.post(new FinishTask(this));
    }

    static void loadNextAd(MediatedInterstitial manager) {
        // Loops only to skip entries without an adapter; the first entry with an adapter starts
        // loading and the method returns.
        while (!manager.pendingAds.isFull()) {
            MediationEntry adRequest = manager.requestQueue.poll();
            final String requestId = manager.requestId;
            if (adRequest == null) {
                // With the queue empty but ads still pending, a retry timer is armed; the delay is
                // 10000 ms unless DebugFlags supplies another value.
                if (manager.pendingAds.hasPending()) {
                    // Start retry timer only if it wasn't activated already.
                    if (!manager.retryScheduled) {
                        manager.retryScheduled = true;
                        long delay = DebugFlags.getLong("medinwati", 10000L);
                        Scheduler.postDelayed(new RetryTask(manager), delay);
                    }
                    return;
                }
                // Report that we couldn't find anything to show.
                MediationStats.getInstance().onNoFill(requestId);
                // Nothing queued and nothing pending means no fill: statistics first, then finish,
                // then the listener.
                manager.finishAndNotify();
                manager.callback.onAdFailedToLoad(AdError.NO_FILL);
                return;
            }
            MediationAdapter adapter = MediationAdapters.create(adRequest);
            if (adapter == null) {
                // Skip unsupported ads.
                MediationStats.getInstance().onAdLoadFailed(requestId, adRequest.getEntryId(),
                        MediationError.ADAPTER_NOT_FOUND);
                continue;
            }
            MediatedAdListener listener = new MediatedAdListener(manager, adRequest);
            MediatedInterstitialAd ad = new MediatedInterstitialAd(manager.activity,
                    adapter, adRequest, listener);
            // Added before load because load can fail synchronously and reenter loadNextAd through
            // the listener's onLoadFailed.
            manager.pendingAds.add(ad);

            ad.load(manager.useCache);
            return;
        }
    }

    /**
     * Same no-fill ending as the empty-queue case in loadNextAd, for callers outside it.
     */
    static void failWithNoFill(MediatedInterstitial manager) {
        MediationStats.getInstance().onNoFill(manager.requestId);
        manager.finishAndNotify();
        manager.callback.onAdFailedToLoad(AdError.NO_FILL);
    }
}
