/*
 * Keeps a CacheSnapshot through PrefCache under the name pref_vector, passing 60 * 60000 ms (one
 * hour) as the second argument. readValue and writeValue map the snapshot's fields to separate
 * keys. fetchValue runs a VectorFetchTask on a background pool with the callback and the current
 * snapshot.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import app.storage.BackgroundTask;
import app.storage.FileSharedPrefs;
import app.storage.PrefCache;
import app.storage.ResultCallback;

public final class VectorPrefs extends PrefCache {
    private static final VectorPrefs INSTANCE = new VectorPrefs();

    private VectorPrefs() {
        super("pref_vector", 60 * 60000L);
    }

    public static VectorPrefs getInstance() {
        return INSTANCE;
    }

    @Override
    protected final Object readValue(FileSharedPrefs prefs) {
        long timeMillis = prefs.getLong("pref_ola", 0L);
        // A missing count reads as -1 and a missing time as 0, so an empty store still yields a
        // snapshot.
        int count = prefs.getInt("pref_ac", -1);
        int weekInstallCount = prefs.getInt("pref_ac7", -1);
        int monthInstallCount = prefs.getInt("pref_ac30", -1);
        int first = prefs.getInt("pref_f", -1);
        int[] values;
        // values has zero, one or two entries, and pref_f2 is read only when pref_f is
        // non-negative. For example, f=3 with f2=-1 gives {3}, and f=-1 gives {} whatever f2
        // holds.
        if (first >= 0) {
            int second = prefs.getInt("pref_f2", -1);
            if (second >= 0) {
                values = new int[]{first, second};
            } else {
                values = new int[]{first};
            }
        } else {
            values = new int[0];
        }
        return new CacheSnapshot(timeMillis, count, weekInstallCount, monthInstallCount, values);
    }

    @Override
    protected final void writeValue(SharedPreferences.Editor editor, Object value) {
        CacheSnapshot cacheSnapshot = (CacheSnapshot) value;
        editor.putLong("pref_ola", cacheSnapshot.timeMillis);
        editor.putInt("pref_ac", cacheSnapshot.count);
        editor.putInt("pref_ac7", cacheSnapshot.weekInstallCount);
        editor.putInt("pref_ac30", cacheSnapshot.monthInstallCount);
        // At most two entries are stored, each only when present, and keys for absent entries are
        // not touched by this editor.
        if (cacheSnapshot.values.length > 0) {
            editor.putInt("pref_f", cacheSnapshot.values[0]);
        }
        if (cacheSnapshot.values.length > 1) {
            editor.putInt("pref_f2", cacheSnapshot.values[1]);
        }
    }

    @Override
    protected final void fetchValue(ResultCallback callback) {
        BackgroundTask.executeOnPool(new VectorFetchTask(callback, (CacheSnapshot) getValue()));
    }
}
