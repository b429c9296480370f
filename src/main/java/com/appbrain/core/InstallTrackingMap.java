/*
 * Implements a Map from string keys to protobuf lite messages, persisted in the single preference
 * string "InstallTrackingMap". Every method first loads the cache from that string on first use;
 * put, putAll, remove and clear then rewrite the whole string from the cache. The views from
 * entrySet, keySet and values are the cache's own collections, so changes through them reach the
 * stored string only when a later put, putAll, remove or clear writes it.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import app.storage.PrefsHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class InstallTrackingMap implements Map<String, GeneratedMessageLite> {
    private HashMap<String, GeneratedMessageLite> cache;
    /**
     * Turns each stored base64 value back into a message while loading.
     */
    private final Parser decoder;

    // Lazily reads the map from preferences, one "key base64" entry per line.
    private void load() {
        if (this.cache == null) {
            this.cache = new HashMap<>();
            String stored = PrefsHolder.getInstance().getStore().getString("InstallTrackingMap", "");
            for (String line : stored.split("\n")) {
                // A limit of 2 splits at the first space only; a line without a space is skipped,
                // including the single empty line that an empty stored string gives.
                String[] split = line.split(" ", 2);
                if (split.length == 2) {
                    String key = split[0];
                    GeneratedMessageLite record = (GeneratedMessageLite) Base64Codec.parseFromBase64(this.decoder, split[1]);
                    // An entry is dropped when its key is empty or parseFromBase64 returns null.
                    if (key.length() > 0 && record != null) {
                        this.cache.put(split[0], record);
                    }
                }
            }
        }
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, GeneratedMessageLite>> it = this.cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, GeneratedMessageLite> next = it.next();
            // The separator goes before each entry but the first, so {a: X, b: Y} is stored as "a
            // <X>" and "b <Y>" joined by one newline, with no trailing newline.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(next.getKey());
            sb.append(" ");
            // NO_WRAP keeps each value on one line, so the newline separator stays unambiguous.
            sb.append(Base64.encodeToString(next.getValue().toByteArray(), Base64.NO_WRAP));
        }
        String serialized = sb.toString();
        SharedPreferences.Editor edit = PrefsHolder.getInstance().getStore().edit();
        edit.putString("InstallTrackingMap", serialized);
        PrefsHolder.apply(edit);
    }

    @Override
    public final void clear() {
        // Loading first leaves the cache non-null, which save needs because it iterates the cache.
        load();
        this.cache.clear();
        save();
    }

    @Override
    public final boolean containsKey(Object key) {
        load();
        return this.cache.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        load();
        return this.cache.containsValue(value);
    }

    @Override
    public final Set<Map.Entry<String, GeneratedMessageLite>> entrySet() {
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

    /**
     * The whole map is saved once after all entries are added, not once per entry.
     */
    @Override
    public final void putAll(Map<? extends String, ? extends GeneratedMessageLite> map) {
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
    public final Collection<GeneratedMessageLite> values() {
        load();
        return this.cache.values();
    }

    InstallTrackingMap(Parser decoder) {
        this.decoder = decoder;
    }

    @Override
    public final GeneratedMessageLite get(Object key) {
        load();
        return this.cache.get(key);
    }

    @Override
    public final GeneratedMessageLite put(String key, GeneratedMessageLite record) {
        load();
        // Returns the previous value, or null when the key was absent; the string is rewritten
        // even when nothing changed.
        GeneratedMessageLite previous = this.cache.put(key, record);
        save();
        return previous;
    }

    @Override
    public final GeneratedMessageLite remove(Object key) {
        load();
        // Saves even when the key was absent and nothing was removed.
        GeneratedMessageLite previous = this.cache.remove(key);
        save();
        return previous;
    }
}
