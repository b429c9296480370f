/*
 * Reads the device advertising ID and limit-ad-tracking flag from Google Play services and pairs
 * them in a key/flag pair.
 */
package com.appbrain.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class ClientFactory {

    static KeyFlagPair create(Context context) throws IOException {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new KeyFlagPair(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException exception) {
            throw new IllegalStateException();
        }
    }
}
