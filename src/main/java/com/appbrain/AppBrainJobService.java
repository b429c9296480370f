package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.appbrain.core.AppEventQueue;
import com.appbrain.core.RegisterAppContextTask;

import app.storage.PrefsHolder;

/**
 * Run by the sync job: shows a waiting app alert as a notification, sends the queued events and
 * schedules the next sync.
 */
public class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        PrefsHolder.init(this);
        new RegisterAppContextTask().run();
        AppEventQueue.getInstance().post(() -> jobFinished(params, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
