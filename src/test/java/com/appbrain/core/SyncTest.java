/*
 * Checks how SyncScheduler schedules the event sync, and that both of its runners send queued
 * events to a local AdServer. With "forcealm" at "0", a logged event yields one JobScheduler job
 * served by AppBrainJobService; with "1", it yields an ELAPSED_REALTIME alarm that starts
 * AppBrainService. Robolectric runs neither, so each test builds the service from what was
 * scheduled, waits for it to report completion, and then looks for the event among the server's
 * "ev" calls.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import adserver.AdServer;
import app.storage.PrefsHolder;

/** The sync scheduler's choice of alarm or job, and the two services that run the sync. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private Application app;
    private AdServer server;
    /**
     * The platform job scheduler that syncJob reads pending jobs from.
     */
    private JobScheduler jobs;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHolder.init(app);
        server = AdServer.start();
        Sdk.useServers(server);
        // Jobs, not alarms, are the default here; forcedAlarmStartsTheServiceThatFlushes turns
        // alarms on for itself.
        Sdk.setting("forcealm", "0");
        jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @After
    public void stop() throws InterruptedException {
        Sdk.settle();
        server.stop();
    }

    private JobInfo syncJob() {
        List<JobInfo> pending = jobs.getAllPendingJobs();
        // The scheduler keeps at most one sync job, so this returns that job or null.
        assertTrue(pending.size() <= 1);
        return pending.isEmpty() ? null : pending.get(0);
    }

    private boolean sent(String pkg) {
        // An event counts as sent once any "ev" call's bytes, read as UTF-8, contain the package
        // name.
        for (AdServer.Call call : server.calls("ev")) {
            if (new String(call.message, StandardCharsets.UTF_8).contains(pkg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loggedEventSchedulesJobWhoseServiceFlushes() throws Exception {
        AppEventQueue.getInstance().logEvent("com.example.job", "An app", "");
        JobInfo job = syncJob();
        assertEquals(AppBrainJobService.class.getName(), job.getService().getClassName());
        // Zero minimum latency with a 1000 ms deadline: a fresh event is synced within a second.
        assertEquals(0, job.getMinLatencyMillis());
        assertEquals(1000, job.getMaxExecutionDelayMillis());

        AppBrainJobService service = Robolectric.buildService(AppBrainJobService.class).create().get();
        // true means the work goes on in the background; a null parameters argument is accepted
        // here.
        assertTrue(service.onStartJob(null));
        // The service reports completion through jobFinished, which the shadow records.
        Sdk.until(() -> shadowOf(service).getIsJobFinished());
        assertTrue(sent("com.example.job"));
    }

    @Test
    public void forcedAlarmStartsTheServiceThatFlushes() throws Exception {
        Sdk.setting("forcealm", "1");
        // A delay of -1 leaves nothing scheduled, so no alarm exists before the first event.
        SyncScheduler.scheduleSync(-1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNull(alarms.peekNextScheduledAlarm());

        AppEventQueue.getInstance().logEvent("com.example.alarm", "An app", "");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        alarms.fireAlarm(alarm);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppBrainService.class.getName(), started.getComponent().getClassName());

        AppBrainService service = Robolectric.buildService(AppBrainService.class, started).create().get();
        // Start id 7 is passed so the test can check that the service stops itself with that same
        // id once the sync ends.
        service.onStartCommand(started, 0, 7);
        Sdk.until(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(7, shadowOf(service).getStopSelfId());
        assertTrue(sent("com.example.alarm"));
    }

    @Test
    public void jobCheckKeepsAPendingJobAndStartAddsAMissingOne() throws Exception {
        SyncScheduler.scheduleSync(60000);
        assertEquals(60000, syncJob().getMinLatencyMillis());
        // The periodic check must leave the 60000 ms job as it is rather than replace it with a
        // fresh one.
        new JobCheckRunnable().run();
        assertEquals(60000, syncJob().getMinLatencyMillis());

        SyncScheduler.scheduleSync(-1);
        assertNull(syncJob());
        // start schedules a sync with no delay when none is pending.
        SyncScheduler.start(app);
        Sdk.until(() -> syncJob() != null);
        assertEquals(0, syncJob().getMinLatencyMillis());
    }
}
