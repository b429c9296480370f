package com.appbrain.core;

import app.proto.SnapshotBuilder;

/**
 * Marks the snapshot as ready, saves it and schedules the next load.
 */
final class PreloadTask implements Runnable {
    final OfferLoader owner;

    PreloadTask(OfferLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SnapshotBuilder snapshot = OfferLoader.newSnapshotBuilder();
        snapshot.setReady();
        OfferLoader.saveSnapshot(snapshot.build());
        // The ready snapshot is saved before the next load is scheduled, with a fixed delay of
        // 10000.
        OfferLoader.scheduleLoad(this.owner, 10000L);
    }
}
