package app.storage;

import android.content.SharedPreferences;

/**
 * A value kept in the SDK's preferences and fetched again once it is older than maxAgeMs; the
 * time of the last fetch is stored under the key.
 */
public abstract class PrefCache {
    private final String key;
    private final long maxAgeMs;
    private Object value;
    private boolean fetching;

    protected PrefCache(String key, long maxAgeMs) {
        this.key = key;
        this.maxAgeMs = maxAgeMs;
    }

    protected abstract Object readValue(FileSharedPrefs prefs);

    protected abstract void writeValue(SharedPreferences.Editor editor, Object value);

    protected abstract void fetchValue(ResultCallback callback);

    /**
     * The stored value; a stale one is returned while a fetch for the new one starts.
     */
    public final Object getValue() {
        FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
        synchronized (this) {
            if (value == null) {
                value = readValue(prefs);
            }
            long age = System.currentTimeMillis() - prefs.getLong(key, 0);
            if (fetching || (age >= 0 && age <= maxAgeMs)) {
                return value;
            }
            fetching = true;
        }
        fetchValue(new StoreCallback(this));
        return value;
    }

    static final class StoreCallback implements ResultCallback {
        final PrefCache cache;

        StoreCallback(PrefCache cache) {
            this.cache = cache;
        }

        @Override
        public void accept(Object obj) {
            SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs().edit();
            cache.writeValue(editor, obj);
            editor.putLong(cache.key, System.currentTimeMillis());
            PrefsHolder.apply(editor);
            synchronized (cache) {
                cache.value = obj;
                cache.fetching = false;
            }
        }
    }
}
