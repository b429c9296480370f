/*
 * Collects app events for the ad server. createEvent stamps each event with both elapsed and
 * wall-clock time. addPending stores it in a synchronized list, and flushPending later sends the
 * events one by one. logEvent instead records into the ImpressionTracker and schedules an
 * immediate sync.
 */
package com.appbrain.core;

import android.os.SystemClock;

import app.proto.EventContainer;
import app.proto.AppEvent;
import app.proto.AppEventBuilder;
import app.storage.SerialExecutor;

import java.util.Collections;
import java.util.List;

public final class AppEventQueue {
    /**
     * Each add or remove locks the list, and flushPending sends from an array copy rather than
     * iterating the list live.
     */
    private final List pending = Collections.synchronizedList(new EventQueue(AppEvent.parser()));
    final ImpressionTracker store = new ImpressionTracker();

    private AppEventQueue() {
    }

    AppEventQueue(int marker) {
        this();
    }

    public static AppEventQueue getInstance() {
        return AppEventQueueHolder.instance;
    }

    static AppEventBuilder createEvent(String apiKey, int action, String campaign, String content) {
        AppEventBuilder event = AppEvent.newBuilder();
        event.setTitle(apiKey);
        event.setKind(action);
        // The value passed here is the time since boot, not a duration.
        event.setDurationMillis(SystemClock.elapsedRealtime());
        event.setTimestampMillis(System.currentTimeMillis());
        event.setCode(campaign);
        event.setLabel(content);
        return event;
    }

    public final void post(Runnable callback) {
        SerialExecutor.getInstance().execute(new LoadThenRunRunnable(this, callback));
    }

    // Sends every pending event; events with an empty response stay queued. Returns false if sending threw.
    static boolean flushPending(AppEventQueue queue) {
        synchronized (queue) {
            // Because of the copy, events added while sending wait for the next flush, and remove
            // does not disturb the loop.
            AppEvent[] items = (AppEvent[]) queue.pending.toArray(new AppEvent[0]);
            int length = items.length;
            int i = 0;
            while (i < length) {
                AppEvent item = items[i];
                try {
                    EventContainer response = AdServerClient.getInstance().sendAppEvent(item);
                    if (response == null) {
                        SdkLog.debug("Empty response saving SendAppEvent");
                    } else {
                        queue.pending.remove(item);
                    }
                    i++;
                } catch (Exception e) {
                    // The flush stops at the failing event: events already sent are removed, and
                    // the rest stay queued.
                    return false;
                }
            }
            return true;
        }
    }

    final void logEvent(String tag, String message, String level) {
        this.store.recordEntry(tag, message, level);
        SyncScheduler.scheduleSync(0);
    }

    final void addPending(AppEventBuilder item) {
        this.pending.add(item.build());
    }

    final void enqueueEvent(String apiKey, int action, String campaign, String content, boolean evicted) {
        AppEventBuilder event = createEvent(apiKey, action, campaign, content);
        // activate() is applied only when action is 4 and evicted is true.
        if (action == 4 && evicted) {
            event.activate();
        }
        addPending(event);
    }
}
