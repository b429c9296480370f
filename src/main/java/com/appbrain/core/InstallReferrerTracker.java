package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.appbrain.ReferrerReceiver;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import app.storage.FileSharedPrefs;
import app.storage.PrefsHolder;
import app.storage.ResultCallback;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Keeps track of the install referrer and calls the waiting callbacks when it is received.
 * <p>
 * singleton that returns the cached referrer.
 */
public final class InstallReferrerTracker {

	private static InstallReferrerTracker instance;

	/**
	 * awaitReferrer() waits on this latch for at most its timeout.
	 */
	final CountDownLatch received = new CountDownLatch(1);

	final ArrayList<ResultCallback> callbacks = new ArrayList<>();

	int attempts;

	volatile ReferrerInfo info;

	/**
	 * Loading is posted through PrefsHolder as a CallbackDispatcher, so the constructor does not block on it.
	 */
	private InstallReferrerTracker(Context applicationContext) {
		PrefsHolder.getInstance().post(
				new CallbackDispatcher(this, applicationContext)
		);
	}

	public static synchronized InstallReferrerTracker getInstance(
			Context ctx) {
		if (instance == null) {
			// Keeps only the application context, so the activity passed in is not retained.
			instance = new InstallReferrerTracker(
					ctx.getApplicationContext()
			);
		}
		return instance;
	}

	/*
	 * Restores the attempt count and the stored referrer.
	 */
	static void restore(InstallReferrerTracker tracker) {
		FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
		// Attempts persist across launches; 0 when never stored.
		tracker.attempts = prefs.getInt("install_referrer_attempts", 0);
		String referrer = prefs.getString("install_referrer", null);
		// Restored only when a referrer string was saved; missing timestamps read as 0.
		if (referrer != null) {
			tracker.info = new ReferrerInfo(prefs.getInt("referrer_click_timestamp", 0),
					prefs.getInt("install_begin_timestamp", 0), referrer);
		}
	}

	/*
	 * Counts the attempt and connects to the referrer service.
	 */
	static void connect(InstallReferrerTracker tracker, Context context) {
		// Counted and saved before connecting, so an attempt that throws still counts.
		tracker.attempts++;
		SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs().edit();
		editor.putInt("install_referrer_attempts", tracker.attempts);
		PrefsHolder.apply(editor);
		try {
			SystemClock.elapsedRealtime();
			InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
			client.startConnection(new ReferrerConnectionListener(tracker, context, client));
		} catch (Throwable e) {
			// Only a missing class is treated as an absent referrer library; any other failure
			// goes to SdkLog.warn.
			if (!(e instanceof NoClassDefFoundError) && !(e instanceof ClassNotFoundException)) {
				SdkLog.warn("conn installref", e);
				return;
			}
			OfferLoader.getInstance().submit(OfferLoader.newSample(1));
			Log.println(Log.ERROR, "AppBrain",
					"Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
		}
	}

	/*
	 * Stores the received referrer and passes it to the waiting callbacks.
	 */
	static void readReferrer(InstallReferrerTracker tracker, InstallReferrerClient client) throws RemoteException {
		ReferrerDetails details = client.getInstallReferrer();
		String referrer = details.getInstallReferrer();
		// Null becomes an empty string, so the next launch restores it as non-null.
		if (referrer == null) {
			referrer = "";
		}
		// Timestamps are narrowed from long to int to match the int prefs.
		tracker.info = new ReferrerInfo((int) details.getReferrerClickTimestampSeconds(), (int) details.getInstallBeginTimestampSeconds(), referrer);
		SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs().edit();
		editor.putString("install_referrer", referrer);
		editor.putInt("install_begin_timestamp", tracker.info.installBeginTimestamp);
		editor.putInt("referrer_click_timestamp", tracker.info.clickTimestamp);
		PrefsHolder.apply(editor);
		ReferrerReceiver.storeReferrer(referrer);
		// Callbacks run under the list's lock, so additions that also lock it cannot interleave with
		// the loop.
		synchronized (tracker.callbacks) {
			for (ResultCallback callback : tracker.callbacks) {
				callback.accept(tracker.info.referrer);
			}
		}
	}

	/**
	 * Blocks until the referrer is received or the timeout runs out.
	 */
	final ReferrerInfo awaitReferrer(int timeout, TimeUnit tu) {

		try {
			// Interruption and timeout are ignored; info is returned as is, null if no referrer
			// arrived yet.
			this.received.await(timeout, tu);
		} catch (InterruptedException ignored) {}

		return this.info;
	}
}
