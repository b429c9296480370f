package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import app.codec.Decoder;
import app.codec.Encodable;
import app.storage.PrefsHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map kept in preferences under "InstallTrackingMap". Every put, putAll, remove and clear writes
 * the whole map back.
 */
final class InstallTrackingMap implements Map<String, Encodable> {
    private HashMap<String, Encodable> cache;
    private final Decoder decoder;

    // Lazily reads the map from preferences, one "key base64" entry per line.
    private void load() {
        if (this.cache == null) {
            this.cache = new HashMap<>();
            int configValue = Config.value;
            String stored = PrefsHolder.getInstance().getStore().getString("InstallTrackingMap", "");
            for (String line : stored.split("\n")) {
                String[] split = line.split(" ", 2);
                if (split.length == 2) {
                    String key = split[0];
                    Encodable record = (Encodable) Base64Codec.parseFromBase64(this.decoder, split[1]);
                    if (key.length() > 0 && record != null) {
                        this.cache.put(split[0], record);
                    }
                }
            }
        }
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, Encodable>> it = this.cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Encodable> next = it.next();
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(next.getKey());
            sb.append(" ");
            // Flag 2 is Base64.NO_WRAP, which keeps each value on one line so the newline
            // separator stays unambiguous.
            sb.append(Base64.encodeToString(next.getValue().encode(), 2));
        }
        String serialized = sb.toString();
        int configValue = Config.value;
        SharedPreferences.Editor edit = PrefsHolder.getInstance().getStore().edit();
        edit.putString("InstallTrackingMap", serialized);
        PrefsHolder.apply(edit);
    }

    @Override
    public final void clear() {
        // Loading before clearing leaves the cache non-null, so save can iterate it.
        load();
        this.cache.clear();
        save();
    }

    @Override
    public final boolean containsKey(Object obj) {
        load();
        return this.cache.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        load();
        return this.cache.containsValue(obj);
    }

    @Override
    public final Set<Map.Entry<String, Encodable>> entrySet() {
        load();
        return this.cache.entrySet();
    }

    @Override
    public final boolean isEmpty() {
        load();
        return this.cache.isEmpty();
    }

    @Override
    public final Set<String> keySet() {
        load();
        return this.cache.keySet();
    }

    @Override
    public final void putAll(Map<? extends String, ? extends Encodable> map) {
        load();
        this.cache.putAll(map);
        save();
    }

    @Override
    public final int size() {
        load();
        return this.cache.size();
    }

    @Override
    public final Collection<Encodable> values() {
        load();
        return this.cache.values();
    }

    InstallTrackingMap(Decoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final Encodable get(Object obj) {
        load();
        return this.cache.get(obj);
    }

    @Override
    public final Encodable put(String str, Encodable record) {
        load();
        Encodable put = this.cache.put(str, record);
        save();
        return put;
    }

    @Override
    public final Encodable remove(Object obj) {
        load();
        Encodable remove = this.cache.remove(obj);
        save();
        return remove;
    }
}
