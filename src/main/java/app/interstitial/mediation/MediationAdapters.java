package app.interstitial.mediation;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.MediationEntry;

/**
 * Makes the adapter for an entry's network from the adapters the app bundles, each under its
 * network number. Any other network is unsupported.
 */
final class MediationAdapters {
    static final Map<Integer, Class<? extends MediationAdapter>> bundled = new HashMap<>();

    static {
        bundled.put(StandInNetworkAdapter.NETWORK, StandInNetworkAdapter.class);
    }

    private MediationAdapters() {
    }

    /**
     * A new adapter for the entry's network, or null when the app has none.
     */
    static MediationAdapter create(MediationEntry entry) {
        Class<? extends MediationAdapter> type = bundled.get(entry.getNetwork());
        if (type == null) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
