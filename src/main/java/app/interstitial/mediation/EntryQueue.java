package app.interstitial.mediation;

import java.util.ArrayDeque;

import app.adconfig.MediationConfig;
import app.adconfig.MediationEntry;

/**
 * The config entries not tried yet, in the config's order.
 */
final class EntryQueue {
    private final ArrayDeque<MediationEntry> entries = new ArrayDeque<>();

    void addAll(MediationConfig config) {
        for (MediationEntry entry : config.getEntriesList()) {
            entries.add(entry);
        }
    }

    /**
     * The next entry, or null when none is left.
     */
    MediationEntry poll() {
        return entries.poll();
    }
}
