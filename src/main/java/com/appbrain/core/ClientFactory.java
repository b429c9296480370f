package com.appbrain.core;

import android.content.Context;

import advertising.AdIdInfo;
import advertising.AdIdProvider;
import availability.UnavailableException;

import java.io.IOException;

final class ClientFactory {

    /**
     * IOException passes through to the caller.
     */
    static KeyFlagPair create(Context context) throws IOException {
        try {
            AdIdInfo ad = AdIdProvider.getInfo(context);
            String id = ad.getId();
            boolean adId = ad.isFlagSet();
            return new KeyFlagPair(id, adId);
        } catch (UnavailableException exception) {
            IllegalStateException illegal = new IllegalStateException();
            throw illegal;
        }
    }
}
