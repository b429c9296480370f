package com.appbrain.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class ClientFactory {

    /**
     * IOException passes through to the caller.
     */
    static KeyFlagPair create(Context context) throws IOException {
        try {
            AdvertisingIdClient.Info ad = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String id = ad.getId();
            boolean adId = ad.isLimitAdTrackingEnabled();
            return new KeyFlagPair(id, adId);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException exception) {
            IllegalStateException illegal = new IllegalStateException();
            throw illegal;
        }
    }
}
