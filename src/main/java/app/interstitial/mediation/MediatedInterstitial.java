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
    final AdId config;
    final String requestId;
    final InterstitialListener callback;

    final EntryQueue requestQueue = new EntryQueue();
    // The ads that have been started loading.
    final PendingAds pendingAds = new PendingAds();
    /**
     * True until a NO_FILL; passed to every load to choose the unit id.
     */
    boolean useCache = true;
    boolean destroyed;

    // Receives the activity lifecycle events.
    final ActivityDestroyedListener lifecycleListener;

    /**
     * Keeps more than one RetryTask from being posted.
     */
    private boolean retryScheduled;

    private MediatedInterstitial(Activity activity, AdId config,
            String requestId, InterstitialListener callback) {
        this.activity = activity;
        this.config = config;
        this.requestId = requestId;
        this.callback = callback;
        ActivityListener o = new ActivityListener(this);
        ActivityDestroyWatcher.register(activity, o);
        this.lifecycleListener = o;
    }

    public static MediatedInterstitial create(Activity activity, AdId config,
            InterstitialListener callback) {
        // The stats request id is created first so that every event of this manager carries it.
        String requestId = MediationStats.getInstance().startRequest(config, 1);
        return new MediatedInterstitial(activity, config, requestId, callback);
    }

    static void requestConfig(MediatedInterstitial m) {
        MediationConfigCache.getInstance().load(m.config, 1, new AdLoadCallback(m));
    }

    static void markDestroyed(MediatedInterstitial m) {
        m.destroyed = true;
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
        // Only the current pending ad is considered for showing.
        MediatedInterstitialAd ad = pendingAds.current();
        if (ad == null) {
            return false;
        }
        boolean s = ad.showIfLoaded();
        if (s) {
            MediationStats.getInstance().onAdShown(requestId);
        }
        return s;
    }

    /**
     * Does whatever is necessary when an ad has finished loading/showing
     */
    public final void finishAndNotify() {
        // The work is posted rather than run, so callbacks called after this in the same call run
        // first.
        Scheduler.post(new FinishTask(this));
    }

    /**
     * Starts at most one entry per call; the loop only skips entries that have no adapter.
     */
    static void loadNextAd(MediatedInterstitial m) {
        while (!m.pendingAds.isFull()) {
            MediationEntry adRequest = m.requestQueue.poll();
            final String requestId = m.requestId;
            if (adRequest == null) {
                // The queue is empty but ads are still loading: wait for them, with a single retry
                // timer defaulting to 10000 ms.
                if (m.pendingAds.hasPending()) {
                    // Start retry timer only if it wasn't activated already.
                    if (!m.retryScheduled) {
                        m.retryScheduled = true;
                        long delay = DebugFlags.getLong("medinwati", 10000L);
                        Scheduler.postDelayed(new RetryTask(m), delay);
                    }
                    return;
                }
                // Report that we couldn't find anything to show.
                MediationStats.getInstance().onNoFill(requestId);
                m.finishAndNotify();
                m.callback.onAdFailedToLoad(AdError.NO_FILL);
                return;
            }
            MediationAdapter adapter = MediationAdapters.create(adRequest);
            if (adapter == null) {
                // Skip unsupported ads.
                MediationStats.getInstance().onAdLoadFailed(requestId, adRequest.getEntryId(),
                        MediationError.ADAPTER_NOT_FOUND);
                // A skipped entry adds nothing to pendingAds.
                continue;
            }
            MediatedAdListener listener = new MediatedAdListener(m, adRequest);
            Activity act = m.activity;
            MediatedInterstitialAd ad = new MediatedInterstitialAd(act,
                    adapter, adRequest, listener);
            // Added before load(), because a refused load fails at once and calls back into
            // loadNextAd.
            m.pendingAds.add(ad);

            ad.load(m.useCache);
            return;
        }
    }

    /**
     * Same steps as the no-fill branch of loadNextAd.
     */
    static void failWithNoFill(MediatedInterstitial m) {
        MediationStats.getInstance().onNoFill(m.requestId);
        m.finishAndNotify();
        m.callback.onAdFailedToLoad(AdError.NO_FILL);
    }
}
