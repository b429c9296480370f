/*
 * Wraps one mediation entry and its adapter as a state machine: null before load, then LOADING,
 * LOADING_TIMEOUT, LOADED, OPENING, OPENED and DESTROYED. load and showIfLoaded move it forward
 * and post timeout tasks. Adapter callbacks count only in the states checkExpectedState is given.
 * Accepted events update statistics and reach the MediatedAdListener and its manager, and destroy
 * releases the adapter at most once.
 */
package app.interstitial.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.adconfig.MediationEntry;
import app.adconfig.Networks;
import app.storage.Scheduler;
import com.appbrain.core.DebugFlags;
import com.appbrain.mediation.InterstitialAdapterListener;

import java.util.EnumSet;

/**
 * A single mediated interstitial that is loaded and shown through an adapter. Events that arrive
 * in an unexpected state are logged and ignored.
 */
final class MediatedInterstitialAd implements InterstitialAdapterListener {

    private final Context context;
    private final MediationAdapter adapter;
    final MediationEntry request;
    /**
     * Defaults are 5000 ms for load and 3000 ms for show, read once at construction from
     * DebugFlags.
     */
    private final long loadTimeoutMs;
    private final long showTimeoutMs;
    final MediatedAdListener listener;
    /**
     * null until load is called; load's guard against a second start depends on this.
     */
    State state;

    MediatedInterstitialAd(Activity activity, MediationAdapter adapter, MediationEntry request,
            MediatedAdListener listener) {
        this.context = activity;
        this.adapter = adapter;
        this.request = request;
        this.listener = listener;
        loadTimeoutMs = DebugFlags.getLong("medinloti", 5000L);
        showTimeoutMs = DebugFlags.getLong("medinshoti", 3000L);
    }

    static void markLoadingTimedOut(MediatedInterstitialAd ad) {
        // A load completing after this is still accepted, since onAdLoaded allows LOADING_TIMEOUT.
        ad.state = State.LOADING_TIMEOUT;
    }

    @Override
    public final void onAdLoaded() {
        if (checkExpectedState("loaded", EnumSet.of(State.LOADING, State.LOADING_TIMEOUT))) {
            state = State.LOADED;
            MediatedInterstitial manager = listener.manager;
            // Only the first ad loaded for the manager fires callback.onAdLoaded; later loads
            // still record statistics.
            boolean loadReported = manager.pendingAds.isLoadReported();
            manager.pendingAds.setLoadReported();
            MediationStats.getInstance().onAdLoaded(manager.requestId, listener.request.getEntryId());
            if (!loadReported) {
                manager.callback.onAdLoaded();
            }
        }
    }

    // Failed to load, or failed to open while opening.
    @Override
    public final void onAdFailed(MediationError error) {
        // A failure while opening is a show failure, so it ends the request instead of moving on
        // to the next entry.
        if (state == State.OPENING) {
            handleOpenFailure(error);
            return;
        }
        if (checkExpectedState("failed to load: " + error,
                EnumSet.of(State.LOADING, State.LOADING_TIMEOUT))) {
            // Destroyed before the listener loads the next entry, so this adapter is released
            // first.
            destroy();
            listener.onLoadFailed(error);
        }
    }

    private void handleOpenFailure(MediationError error) {
        if (checkExpectedState("failed to open: " + error, EnumSet.of(State.OPENING))) {
            destroy();
            MediatedInterstitial manager = listener.manager;
            MediationStats.getInstance().onAdOpenFailed(manager.requestId,
                    listener.request.getEntryId(), error);
            // Ends the request without a listener callback and without trying another entry.
            manager.finishAndNotify();
        }
    }

    @Override
    public final void onAdOpened() {
        if (checkExpectedState("opened", EnumSet.of(State.OPENING))) {
            state = State.OPENED;
            MediatedInterstitial manager = listener.manager;
            MediationStats.getInstance().onAdOpened(manager.requestId, listener.request.getEntryId());
            manager.callback.onAdPresented();
        }
    }

    @Override
    public final void onAdClicked() {
        // A click before onAdOpened moves OPENING to OPENED so the click is accepted; a later
        // onAdOpened is then ignored.
        if (state == State.OPENING) {
            state = State.OPENED;
        }
        if (checkExpectedState("clicked", EnumSet.of(State.OPENED))) {
            listener.onClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        // Accepted before and after onAdOpened, so a close without an open still finishes the
        // request.
        if (checkExpectedState("closed", EnumSet.of(State.OPENING, State.OPENED))) {
            destroy();
            listener.onClosed();
        }
    }

    final void load(boolean canUseCached) {
        // A second call, in any state, does nothing.
        if (state != null) {
            // Loading has already started.
            return;
        }
        state = State.LOADING;
        Log.println(Log.DEBUG, "AppBrain",
                "Requesting mediated interstitial from " + Networks.displayName(request.getNetwork()));
        // The alternate unit ID is used only when caching is off and the entry has one; after a
        // NO_FILL, an entry with an alternate ID loads that instead of its unit ID.
        String adUnitId = canUseCached || !request.hasAlternateUnitId()
                ? request.getUnitId()
                : request.getAlternateUnitId();
        if (!adapter.load(context, adUnitId, this)) {
            // A refused load fails at once and returns before the load timeout is posted.
            onAdFailed(MediationError.ERROR);
            return;
        }
        // Posted only after the adapter accepted the request.
        Scheduler.postDelayed(new LoadTimeout(this), loadTimeoutMs);
    }

    final boolean showIfLoaded() {
        if (state != State.LOADED) {
            return false;
        }

        // Set before the adapter call so callbacks fired during show find OPENING.
        state = State.OPENING;
        Log.println(Log.DEBUG, "AppBrain",
                "Showing mediated interstitial from " + Networks.displayName(request.getNetwork()));
        if (!adapter.show()) {
            // handleOpenFailure destroys the ad and finishes the manager; false tells tryShow
            // nothing is being shown.
            handleOpenFailure(MediationError.ERROR);
            return false;
        }
        Scheduler.postDelayed(new ShowTimeout(this), showTimeoutMs);
        return true;
    }

    /**
     * Destroys the ad, making sure that no more events will be sent to the given listener.
     */
    final void destroy() {
        // Idempotent: a second call neither logs nor destroys the adapter again.
        if (state != State.DESTROYED) {
            Log.println(Log.DEBUG, "AppBrain",
                    "Destroying mediated interstitial from " + Networks.displayName(request.getNetwork()));
            state = State.DESTROYED;
            adapter.destroy();
        }
    }

    final State getState() {
        return state;
    }

    private boolean checkExpectedState(String event, EnumSet<State> expectedStates) {
        // Only logs when called off the UI thread; the check continues either way.
        com.appbrain.core.SdkLog.errorUnless("Not on UI thread when expected to!", Scheduler.isUiThread());
        String logMessage = "Mediated interstitial from "
                + Networks.displayName(request.getNetwork()) + " " + event;
        // A null state is never in the set, so any adapter event before load is ignored.
        if (expectedStates.contains(state)) {
            Log.println(Log.DEBUG, "AppBrain", logMessage);
            return true;
        }
        Log.println(Log.DEBUG, "AppBrain",
                logMessage + ", but ignoring because of unexpected state: " + state);
        return false;
    }
}
