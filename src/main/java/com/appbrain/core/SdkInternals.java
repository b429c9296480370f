package com.appbrain.core;

/**
 * The SDK's hidden names (a preferences file and two probe classes). Each is empty and decode gives
 * nothing, so the checks that use them find nothing.
 */
final class SdkInternals {
    static final String ENCODED_PREFS_NAME = "";
    static final String ENCODED_PROBE_CLASS = "";
    static final String ENCODED_SECOND_PROBE_CLASS = "";

    private SdkInternals() {
    }

    static String decode(String encoded) {
        return "";
    }
}
