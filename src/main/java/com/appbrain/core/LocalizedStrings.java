package com.appbrain.core;

import java.util.HashMap;

/**
 * The SDK's texts by language and key: banner titles (0-3), button labels (4, 23, 24), the
 * tooltip label (17) and the offer wall's loading text (25). A language without texts gets the
 * default language's.
 */
final class LocalizedStrings {
    private static final String[] ENGLISH = new String[26];
    private static final HashMap<String, String[]> TEXTS = new HashMap<>();
    private static volatile String defaultLanguage = "en";

    static {
        ENGLISH[0] = "Recommended apps";
        ENGLISH[1] = "Top apps";
        ENGLISH[2] = "Hot apps";
        ENGLISH[3] = "More apps";
        ENGLISH[4] = "Download";
        ENGLISH[17] = "Sponsored";
        ENGLISH[23] = "Install";
        ENGLISH[24] = "Play";
        ENGLISH[25] = "Loading\u2026";
        TEXTS.put("en", ENGLISH);
    }

    private LocalizedStrings() {
    }

    static String get(String language, int key) {
        String[] texts = TEXTS.get(language);
        if (texts == null || texts[key] == null) {
            texts = TEXTS.get(defaultLanguage);
        }
        return texts[key];
    }

    /**
     * Sets the default language; table is the index of its texts (0, English, is the only one).
     */
    static void setLanguage(String language, int table) {
        if (table == 0) {
            defaultLanguage = language;
        }
    }
}
