package com.appbrain.core;

import app.proto.EventContainer;
import app.proto.Sample;
import app.proto.SampleBuilder;
import app.proto.Snapshot;
import app.proto.SnapshotBuilder;
import app.storage.AppContext;
import app.storage.Scheduler;
import app.storage.SerialExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's statistics uploader. Samples and ranges are added to one pending Snapshot kept in a
 * file, on the serial background queue; a while after a change the snapshot is sent to the API
 * servers ("up"). Once it is sent the file is removed and the settings in the reply are stored;
 * a failed upload keeps the file for the next one.
 */
public final class OfferLoader {
    private static final OfferLoader instance = new OfferLoader();

    /**
     * Sends left per sample level; a level with no count is not limited.
     */
    final Map<Integer, Integer> throttle = new HashMap<>();
    private boolean loadScheduled;

    private OfferLoader() {
    }

    public static OfferLoader getInstance() {
        return instance;
    }

    public static SampleBuilder newSample(int level) {
        SampleBuilder sample = Sample.newBuilder();
        sample.setLevel(level);
        return sample;
    }

    public void submit(SampleBuilder sample) {
        SerialExecutor.getInstance().execute(new AddSampleTask(this, sample.build(), 10000L));
    }

    /**
     * Marks the pending snapshot ready and sends it soon.
     */
    void sendPing() {
        SerialExecutor.getInstance().execute(new PreloadTask(this));
    }

    private static File file() {
        return new File(AppContext.get().getFilesDir(), "ab_snapshot");
    }

    /**
     * A builder holding the pending snapshot, or an empty one.
     */
    static SnapshotBuilder newSnapshotBuilder() {
        File file = file();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                return Snapshot.parseFrom(in).toBuilder();
            } catch (IOException e) {
                SdkLog.error("read snapshot", e);
            }
        }
        return Snapshot.newBuilder();
    }

    static void saveSnapshot(Snapshot snapshot) {
        try (FileOutputStream out = new FileOutputStream(file())) {
            out.write(snapshot.toByteArray());
        } catch (IOException e) {
            SdkLog.error("save snapshot", e);
        }
    }

    /**
     * Sends the pending snapshot after the delay, unless a send is already waiting.
     */
    static void scheduleLoad(OfferLoader loader, long delayMillis) {
        synchronized (loader) {
            if (loader.loadScheduled) {
                return;
            }
            loader.loadScheduled = true;
        }
        Scheduler.postDelayed(new UpdateTask(loader), delayMillis);
    }

    static void update(OfferLoader loader) {
        SerialExecutor.getInstance().execute(new RefreshTask(loader));
    }

    /**
     * Sends the pending snapshot, on the serial queue.
     */
    void refresh() {
        synchronized (this) {
            loadScheduled = false;
        }
        File file = file();
        if (!file.exists()) {
            return;
        }
        try {
            EventContainer reply = AppBrainClient.getInstance().fetchUpdate(newSnapshotBuilder().build());
            file.delete();
            if (reply != null) {
                DebugFlags.save(reply.getPayload());
            }
        } catch (Exception e) {
            SdkLog.error("send snapshot", e);
        }
    }
}
