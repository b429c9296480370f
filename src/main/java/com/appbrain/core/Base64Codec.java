package com.appbrain.core;

import android.text.TextUtils;
import android.util.Base64;

import r1.i1_2;

/**
 * Reads a message that was stored as Base64 text.
 */
final class Base64Codec {
    private Base64Codec() {
    }

    /**
     * The message, or null for empty text or text that does not decode to a message.
     */
    static Object parseFromBase64(i1_2 parser, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return parser.parse(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }
}
