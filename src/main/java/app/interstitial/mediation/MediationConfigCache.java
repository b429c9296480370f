package app.interstitial.mediation;

import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Base64;

import com.appbrain.core.ConfigStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ads.AdId;
import app.adconfig.MediationConfig;
import app.proto.Config;
import app.proto.ConfigBuilder;
import app.storage.PrefsHolder;
import app.storage.ResultCallback;

/**
 * The mediation configs per ad id and mode, fetched from the mediation server and kept, in memory
 * and in the SDK's store, until they expire.
 */
final class MediationConfigCache {
    private static final String PREF = "medconf";
    private static MediationConfigCache instance;

    final ConfigStore client = ConfigStore.getInstance();
    final Map<String, CachedMediationConfig> entries = new HashMap<>();

    private MediationConfigCache() {
        // Each stored entry is "<key> <expiry> <config in Base64>", one per line; one that can't
        // be read is dropped.
        for (String line : PrefsHolder.getInstance().getStore().getString(PREF, "").split("\n")) {
            String[] parts = line.split(" ");
            try {
                entries.put(parts[0], new CachedMediationConfig(
                        MediationConfig.parseFrom(Base64.decode(parts[2], Base64.NO_WRAP)),
                        Long.parseLong(parts[1])));
            } catch (IOException | RuntimeException e) {
                // not a stored config
            }
        }
    }

    static synchronized MediationConfigCache getInstance() {
        if (instance == null) {
            instance = new MediationConfigCache();
        }
        return instance;
    }

    /**
     * Answers with the config cached for the ad id and mode while it is fresh, else with a fetched
     * one, or with null when the fetch fails.
     */
    void load(AdId adId, int mode, ResultCallback callback) {
        String key = adId + ":" + mode;
        CachedMediationConfig cached = entries.get(key);
        if (cached != null && cached.expiresAtMillis > System.currentTimeMillis()) {
            callback.accept(cached.response);
            return;
        }
        ConfigBuilder config = Config.newBuilder();
        config.setMode(mode);
        new ConfigFetchTask(this, config.build(), cached, key, callback).execute();
    }

    static void record(MediationConfig response) {
        com.appbrain.core.SdkLog.debug(response == null
                ? "Mediation config could not be loaded" : "Mediation config loaded");
    }

    /**
     * The longest a config is kept, whatever its cache seconds: a day.
     */
    static long maxCacheMillis() {
        return DateUtils.DAY_IN_MILLIS;
    }

    static void persist(MediationConfigCache cache) {
        StringBuilder stored = new StringBuilder();
        for (Map.Entry<String, CachedMediationConfig> entry : cache.entries.entrySet()) {
            CachedMediationConfig cached = entry.getValue();
            stored.append(entry.getKey()).append(' ').append(cached.expiresAtMillis).append(' ')
                    .append(Base64.encodeToString(cached.response.toByteArray(), Base64.NO_WRAP))
                    .append('\n');
        }
        SharedPreferences.Editor editor = PrefsHolder.getInstance().getStore().edit();
        editor.putString(PREF, stored.toString());
        PrefsHolder.apply(editor);
    }
}
