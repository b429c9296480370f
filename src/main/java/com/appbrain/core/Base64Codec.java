package com.appbrain.core;

import android.text.TextUtils;
import android.util.Base64;

import com.google.protobuf.Parser;

/**
 * Reads a message that was stored as Base64 text.
 */
final class Base64Codec {
    private Base64Codec() {
    }

    /**
     * The message, or null for empty text or text that does not decode to a message.
     */
    static Object parseFromBase64(Parser parser, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return parser.parseFrom(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }
}
