package com.appbrain.core;

import android.util.Log;

import model.BorderSize;
import app.storage.AppProperties;

import java.util.Locale;

public final class SdkSettings {
    private static SdkSettings instance;
    private final boolean enabled;
    private final int borderSize;
    private final int timeout;
    private final Integer cacheLimit;

    /**
     * Values are read once, so later property changes are not seen by this instance.
     */
    private SdkSettings() {
        AppProperties prefs = AppProperties.getInstance();
        this.enabled = prefs.isChildDirected();
        int size = 0;
        String rawSize = prefs.getManifestValue("appbrain.border_size");
        if (rawSize != null) {
            try {
                // Locale.US keeps uppercasing independent of the device locale, where some letters
                // would map differently.
                size = BorderSize.parse(rawSize.toUpperCase(Locale.US));
            } catch (IllegalArgumentException invalid) {
                StringBuilder builder = new StringBuilder("Invalid value for appbrain.border_size: ");
                builder.append(rawSize);
                String message = builder.toString();
                Log.w("AppBrain", message);
            }
        }
        this.borderSize = size;
        this.timeout = prefs.getBorderColor();
        this.cacheLimit = prefs.getJobId();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized SdkSettings getInstance() {
        SdkSettings existing;

        if (instance == null) {
            existing = new SdkSettings();
            instance = existing;
        }
        return instance;
    }

    final boolean isEnabled() {
        boolean active = this.enabled;
        return active;
    }

    final int getBorderSize() {
        int border = this.borderSize;
        return border;
    }

    final int getBorderColor() {
        int delay = this.timeout;
        return delay;
    }

    final Integer getCacheLimit() {
        return this.cacheLimit;
    }
}
