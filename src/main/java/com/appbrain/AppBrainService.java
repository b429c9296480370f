package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.appbrain.core.AppEventQueue;
import com.appbrain.core.RegisterAppContextTask;

import app.storage.PrefsHolder;

/**
 * Started by the sync alarm: shows a waiting app alert as a notification, sends the queued events,
 * schedules the next sync and stops.
 */
public class AppBrainService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PrefsHolder.init(this);
        new RegisterAppContextTask().run();
        AppEventQueue.getInstance().post(() -> stopSelf(startId));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
