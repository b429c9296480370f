/*
 * Builds a new Detail each call from the SDK level, app properties, Android id, advertising id,
 * install referrer and stored install statistics. The singleton keeps no state, and forPlacement
 * and forOfferWall both ignore their list and return the same build.
 */
package com.appbrain.core;

import android.content.Context;
import android.os.Build;

import app.proto.Detail;
import app.proto.DetailBuilder;
import app.storage.AppContext;
import app.storage.AppProperties;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the client details sent with every request: the app, the device, its ids, the install
 * referrer and the install statistics; each value goes to a slot of its type.
 */
final class ImpressionStore {
    private static final ImpressionStore instance = new ImpressionStore();

    private ImpressionStore() {
    }

    static ImpressionStore getInstance() {
        return instance;
    }

    final Detail forPlacement(List extras) {
        return build();
    }

    final Detail forOfferWall(List extras) {
        return build();
    }

    private static Detail build() {
        Context context = AppContext.get();
        AppProperties app = AppProperties.getInstance();
        DetailBuilder detail = Detail.newBuilder();
        detail.setIntSlot0(Build.VERSION.SDK_INT);
        detail.setStringSlot1(text(app.getPackageName()));
        detail.setIntSlot2(app.getVersionCode());
        detail.setIntSlot3(app.getTargetSdkVersion());
        detail.setStringSlot5(text(app.getLanguage()));
        detail.setStringSlot10((String) new AndroidIdProvider().get());
        // If getting the advertising id throws, slots 11 and 6 stay unset and the rest of the
        // detail is still built.
        try {
            KeyFlagPair adId = ClientFactory.create(context);
            detail.setStringSlot11(text(adId.getName()));
            detail.setIntSlot6(adId.isEnabled() ? 1 : 0);
        } catch (Exception e) {
            // no advertising id on this device
        }
        // A zero timeout makes this return at once, so slot 14 stays unset until the tracker has a
        // referrer.
        ReferrerInfo referrer = InstallReferrerTracker.getInstance(context).awaitReferrer(0, TimeUnit.MILLISECONDS);
        if (referrer != null) {
            detail.setStringSlot14(referrer.referrer);
        }
        detail.setStringSlot24(text(app.getInstallerPackage()));
        CacheSnapshot stats = (CacheSnapshot) VectorPrefs.getInstance().getValue();
        detail.setLongSlot8(stats.timeMillis);
        detail.setIntSlot15(stats.count);
        detail.setIntSlot17(stats.weekInstallCount);
        detail.setIntSlot19(stats.monthInstallCount);
        return detail.build();
    }

    /**
     * Turns null into an empty string, so the string setters it wraps never receive null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
