/*
 * A SharedPreferences.Editor that writes directly into the maps of a FileSharedPrefs while holding
 * its lock, so changes are visible at once. apply and commit only schedule persistence. Ints,
 * floats and booleans are all stored in the long map.
 */
package app.storage;

import android.content.SharedPreferences;

import java.util.Set;

final class PrefsEditor implements SharedPreferences.Editor {
    final FileSharedPrefs prefs;

    PrefsEditor(FileSharedPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        synchronized(prefs) {
            prefs.strings.put(key, value);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        // String sets can't be stored in either map.
        throw new UnsupportedOperationException();
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        synchronized(prefs) {
            prefs.longs.put(key, (long) value);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        synchronized(prefs) {
            prefs.longs.put(key, value);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        synchronized(prefs) {
            // Stores the float's raw int bits widened to long, so 1.0f is stored as 1065353216;
            // reading it back needs Float.intBitsToFloat on getInt.
            prefs.longs.put(key, (long) Float.floatToIntBits(value));
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        synchronized(prefs) {
            prefs.longs.put(key, value ? 1L : 0L);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        synchronized(prefs) {
            prefs.strings.remove(key);
            prefs.longs.remove(key);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        synchronized(prefs) {
            prefs.strings.clear();
            prefs.longs.clear();
        }
        return this;
    }

    @Override
    public void apply() {
        // The file is written in the background after a short delay.
        prefs.version.incrementAndGet();
        // Only the caller that flips writeScheduled from false posts the delayed task, so other
        // applies made while a write is pending add no extra task.
        if (prefs.writeScheduled.compareAndSet(false, true)) {
            Scheduler.postDelayed(new DispatchRunnable(1, prefs), 100);
        }
    }

    @Override
    public boolean commit() {
        // Returns true without waiting for the file to be written.
        apply();
        return true;
    }
}
