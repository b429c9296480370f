/*
 * Keeps one StatsRequestBuilder per mediated request, keyed by a numeric string id, and adds
 * events to it until the request is finished. Then it builds the request and hands it to a
 * background pool, which uploads it through ConfigStore. A caller first calls startRequest, then
 * passes the returned id to onConfigLoaded and the event methods, and finally calls finishRequest.
 * After that the id is gone and later events for it are ignored. The single shared instance guards
 * its map and counter with its own monitor.
 */
package app.interstitial.mediation;

import com.appbrain.core.ConfigStore;

import java.io.IOException;
import java.util.HashMap;

import ads.AdId;
import app.config.StatsEvent;
import app.config.StatsRequest;
import app.config.StatsRequestBuilder;
import app.error.ApiException;
import app.storage.BackgroundTask;

/**
 * Collects the events of each mediated request and sends them to the mediation server ("stat")
 * when the request finishes.
 */
final class MediationStats {
    /**
     * Event type codes written into each StatsEvent: LOADED through CLOSED run from 1 to 8.
     */
    static final int LOADED = 1;
    static final int LOAD_FAILED = 2;
    static final int NO_FILL = 3;
    static final int SHOWN = 4;
    static final int OPENED = 5;
    static final int OPEN_FAILED = 6;
    static final int CLICKED = 7;
    static final int CLOSED = 8;

    private static final MediationStats instance = new MediationStats();
    private final HashMap<String, StatsRequestBuilder> requests = new HashMap<>();
    /**
     * Incremented before use, so the first id is "1" and the next is "2".
     */
    private int lastRequestId;

    static MediationStats getInstance() {
        return instance;
    }

    synchronized String startRequest(AdId adId, int mode) {
        StatsRequestBuilder request = StatsRequest.newBuilder();
        // String.valueOf gives the text "null" for a null adId instead of throwing.
        request.setAdId(String.valueOf(adId));
        request.setMode(mode);
        String requestId = String.valueOf(++lastRequestId);
        requests.put(requestId, request);
        return requestId;
    }

    /**
     * Ids that were never started or are already finished are ignored, so a late config does not
     * bring a request back.
     */
    synchronized void onConfigLoaded(String requestId, String token) {
        StatsRequestBuilder request = requests.get(requestId);
        if (request != null) {
            request.setToken(token);
        }
    }

    void onAdShown(String requestId) {
        add(requestId, SHOWN, 0, null);
    }

    void onNoFill(String requestId) {
        add(requestId, NO_FILL, 0, null);
    }

    void onAdLoadFailed(String requestId, int entryId, MediationError error) {
        add(requestId, LOAD_FAILED, entryId, error);
    }

    void onAdLoaded(String requestId, int entryId) {
        add(requestId, LOADED, entryId, null);
    }

    void onAdOpened(String requestId, int entryId) {
        add(requestId, OPENED, entryId, null);
    }

    void onAdOpenFailed(String requestId, int entryId, MediationError error) {
        add(requestId, OPEN_FAILED, entryId, error);
    }

    void onAdClicked(String requestId) {
        add(requestId, CLICKED, 0, null);
    }

    void onAdClosed(String requestId) {
        add(requestId, CLOSED, 0, null);
    }

    /**
     * Every event method goes through here. An entryId of 0 and a null error mark events not tied
     * to one entry, and an error is sent by its enum name, such as "TIMEOUT".
     */
    private synchronized void add(String requestId, int type, int entryId, MediationError error) {
        StatsRequestBuilder request = requests.get(requestId);
        if (request != null) {
            request.addEvent(StatsEvent.of(type, entryId, error == null ? null : error.name()));
        }
    }

    /**
     * Sends the request's events once, in the background; a failed upload is dropped.
     */
    void finishRequest(String requestId) {
        StatsRequestBuilder request;
        synchronized (this) {
            // Because the request is removed under the lock, each id is uploaded at most once.
            // Building and scheduling then run outside the lock.
            request = requests.remove(requestId);
        }
        if (request != null) {
            BackgroundTask.executeOnPool(new Upload(request.build()));
        }
    }

    private static final class Upload implements Runnable {
        private final StatsRequest stats;

        Upload(StatsRequest stats) {
            this.stats = stats;
        }

        @Override
        public void run() {
            try {
                // Runs on a pool thread. Only ApiException and IOException are caught and logged;
                // any other exception leaves run.
                ConfigStore.getInstance().loadStats(stats);
            } catch (ApiException | IOException e) {
                com.appbrain.core.SdkLog.warn("Mediation stats not sent", e);
            }
        }
    }
}
