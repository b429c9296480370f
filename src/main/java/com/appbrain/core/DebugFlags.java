package com.appbrain.core;

import android.content.SharedPreferences;

import app.proto.Batch;
import app.proto.Setting;
import app.storage.PrefsHolder;

/**
 * The settings the ad server hands out, kept in PrefsHolder's server-settings file as strings.
 * They arrive as the key and value entries of the Batch in the reply to an "up" upload; a getter
 * gives its default for a key that is unset or not a number.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static String getString(String key, String defaultValue) {
        return PrefsHolder.getInstance().getServerSettings().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        long value = getLong(key, defaultValue);
        return value == (int) value ? (int) value : defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // not a whole number: the default
            }
        }
        return defaultValue;
    }

    public static double getDouble(String key, double defaultValue) {
        String value = getString(key, null);
        if (value != null) {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                // not a number: the default
            }
        }
        return defaultValue;
    }

    /**
     * Stores each entry; keys the batch does not name keep their values.
     */
    static void save(Batch batch) {
        SharedPreferences.Editor editor = PrefsHolder.getInstance().getServerSettings().edit();
        for (Setting setting : batch.getEntriesList()) {
            editor.putString(setting.getKey(), setting.getValue());
        }
        PrefsHolder.apply(editor);
    }
}
