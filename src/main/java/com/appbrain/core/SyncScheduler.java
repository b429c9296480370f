package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.storage.AppContext;
import app.storage.AppPackages;
import app.storage.PrefsHolder;

public final class SyncScheduler {
    /**
     * Starts the SDK's background work once PrefsHolder.init has run: the install referrer is read
     * and a sync is scheduled if none is pending. The SDK's init calls this.
     */
    public static void start(Context context) {
        InstallReferrerTracker.getInstance(context);
        PrefsHolder.getInstance().post(new JobCheckRunnable());
    }

    /**
     * A negative delay cancels the existing alarm or job without scheduling a new one.
     */
    public static void scheduleSync(long delay) {
        // Before API 24, or when forced by the server, an alarm is used instead of a job
        boolean useAlarm = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            useAlarm = DebugFlags.getInt("forcealm", 0) == 1;
        }
        if (useAlarm) {
            scheduleAlarm(delay);
        } else {
            scheduleJob(delay);
        }
    }

    static void rescheduleIfMissing() {
        boolean found = false;
        boolean useAlarm = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            useAlarm = DebugFlags.getInt("forcealm", 0) == 1;
        }
        if (useAlarm) {
            scheduleAlarm(0);
            return;
        }
        // Alarms are always re-set, but a job is added only when none for AppBrainJobService is
        // pending, so an existing job keeps its delay.
        for (JobInfo jobInfo : ((JobScheduler) AppContext.get().getSystemService("jobscheduler")).getAllPendingJobs()) {
            if (TextUtils.equals(jobInfo.getService().getClassName(), AppBrainJobService.class.getName())) {
                found = true;
                break;
            }
        }
        if (!found) {
            scheduleJob(0);
        }
    }

    @TargetApi(21)
    private static Exception trySchedule(JobScheduler jobScheduler, long delay, boolean persisted) {
        Context context = AppContext.get();
        JobInfo.Builder builder = null;
        try {
            Integer jobId = SdkSettings.getInstance().getJobId();
            // The id comes from the job id setting, with a fixed id when that is null or zero;
            // scheduling the same id again replaces the earlier job.
            builder = new JobInfo.Builder((jobId == null || jobId.intValue() == 0) ? 1205629301 : jobId.intValue(), new ComponentName(context, AppBrainJobService.class));
            builder.setPersisted(persisted);
            builder.setMinimumLatency(delay);
            // Deadline is 10% past the delay plus one second, e.g. 10000 ms gives 12000 ms.
            builder.setOverrideDeadline((long) ((((double) delay) * 1.1d) + 1000.0d));
            int result = jobScheduler.schedule(builder.build());
            // Any result but success becomes an exception so the caller can try a fallback.
            if (result != JobScheduler.RESULT_SUCCESS) {
                throw new IllegalStateException("JobScheduler failed: " + result);
            }
        } catch (Exception e) {
            // Errors are returned, not thrown, so scheduleJob can try fallbacks in turn.
            return e;
        }
        return null;
    }

    private static void scheduleAlarm(long delay) {
        Context context = AppContext.get();
        // The same request code and intent are used every time, so cancel matches the alarm set
        // earlier.
        PendingIntent service = PendingIntent.getService(context, 0, new Intent(context, AppBrainService.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(service);
        if (delay >= 0) {
            // Counts from boot and does not wake the device.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, service);
        }
    }

    @TargetApi(21)
    private static void scheduleJob(long delay) {
        Context context = AppContext.get();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // Removes every pending job for this service before scheduling its replacement.
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            if (TextUtils.equals(jobInfo.getService().getClassName(), AppBrainJobService.class.getName())) {
                jobScheduler.cancel(jobInfo.getId());
            }
        }
        if (delay >= 0) {
            // A job may persist across reboots only with RECEIVE_BOOT_COMPLETED.
            boolean persisted = AppPackages.getPackageManager().checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            Exception error = trySchedule(jobScheduler, delay, persisted);
            if (error != null) {
                // A persisted job can be rejected, so try once more without persistence.
                if (persisted) {
                    error = trySchedule(jobScheduler, delay, false);
                    if (error == null) {
                        return;
                    }
                }
                // Retry with an interval the scheduler accepts when the requested one is zero or over a week
                if (delay == 0 || delay > 604800000) {
                    long interval;
                    if (delay == 0) {
                        interval = 1;
                    } else {
                        interval = 604800000;
                    }
                    error = trySchedule(jobScheduler, interval, persisted);
                    if (error == null) {
                        SdkLog.debug("Scheduling job succeeded, but interval had to be changed to " + interval);
                        return;
                    }
                    if (persisted) {
                        error = trySchedule(jobScheduler, interval, false);
                        if (error == null) {
                            SdkLog.debug("Scheduling job succeeded, but interval had to be changed to " + interval);
                            return;
                        }
                    }
                }
                // Logs the last error once every attempt has failed.
                SdkLog.error("scheduleJob", error);
            }
        }
    }
}
