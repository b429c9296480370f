/*
 * Process-wide settings read once from app properties on first access: the child-directed flag, a
 * border size parsed from the manifest, the border color and the job ID. Later changes to those
 * properties are not seen.
 */
package com.appbrain.core;

import android.util.Log;

import model.BorderSize;
import app.storage.AppProperties;

import java.util.Locale;

public final class SdkSettings {
    private static SdkSettings instance;
    private final boolean childDirected;
    private final int borderSize;
    private final int borderColor;
    private final Integer jobId;

    private SdkSettings() {
        AppProperties prefs = AppProperties.getInstance();
        this.childDirected = prefs.isChildDirected();
        // Border size stays 0 when the manifest key is missing or its value does not parse.
        int size = 0;
        String rawSize = prefs.getManifestValue("appbrain.border_size");
        if (rawSize != null) {
            try {
                // Upper-cased in Locale.US so that parsing does not depend on the device locale,
                // for example the Turkish dotless i.
                size = BorderSize.parse(rawSize.toUpperCase(Locale.US));
            } catch (IllegalArgumentException invalid) {
                Log.w("AppBrain", "Invalid value for appbrain.border_size: " + rawSize);
            }
        }
        this.borderSize = size;
        this.borderColor = prefs.getBorderColor();
        this.jobId = prefs.getJobId();
    }

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    final boolean isChildDirected() {
        return this.childDirected;
    }

    final int getBorderSize() {
        return this.borderSize;
    }

    final int getBorderColor() {
        return this.borderColor;
    }

    final Integer getJobId() {
        return this.jobId;
    }
}
