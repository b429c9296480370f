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
public final class b2_2 {

	private static b2_2 e;

	/**
	 * a() waits on this latch for at most its timeout.
	 */
	final CountDownLatch a = new CountDownLatch(1);

	final ArrayList d = new ArrayList();

	int c;

	volatile a2_2 b;

	/**
	 * Loading is posted through PrefsHolder as a CallbackDispatcher, so the constructor does not block on it.
	 */
	private b2_2(Context applicationContext) {
		PrefsHolder.getInstance().post(
				new CallbackDispatcher(this, applicationContext)
		);
	}

	public static synchronized b2_2 b(
			Context ctx) {
		if (e == null) {
			// Keeps only the application context, so the activity passed in is not retained.
			e = new b2_2(
					ctx.getApplicationContext()
			);
		}
		return e;
	}

	/*
	 * Restores the attempt count and the stored referrer.
	 */
	static void access$000(b2_2 tracker) {
		FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
		// Attempts persist across launches; 0 when never stored.
		tracker.c = prefs.getInt("install_referrer_attempts", 0);
		String referrer = prefs.getString("install_referrer", null);
		// Restored only when a referrer string was saved; missing timestamps read as 0.
		if (referrer != null) {
			tracker.b = new a2_2(prefs.getInt("referrer_click_timestamp", 0),
					prefs.getInt("install_begin_timestamp", 0), referrer);
		}
	}

	/*
	 * Counts the attempt and connects to the referrer service.
	 */
	static void access$100(b2_2 tracker, Context context) {
		// Counted and saved before connecting, so an attempt that throws still counts.
		tracker.c++;
		SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs().edit();
		editor.putInt("install_referrer_attempts", tracker.c);
		PrefsHolder.apply(editor);
		try {
			SystemClock.elapsedRealtime();
			InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
			client.startConnection(new z1_2(tracker, context, client));
			return;
		} catch (Throwable e) {
			// Only a missing class is treated as an absent referrer library; any other failure
			// goes to SdkLog.warn.
			if (!(e instanceof NoClassDefFoundError) && !(e instanceof ClassNotFoundException)) {
				SdkLog.warn("conn installref", e);
				return;
			}
			// Priority 6 is Log.ERROR.
			OfferLoader.getInstance().submit(OfferLoader.newSample(1));
			Log.println(6, "AppBrain",
					"Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
			return;
		}
	}

	/*
	 * Stores the received referrer and passes it to the waiting callbacks.
	 */
	static void access$200(b2_2 tracker, InstallReferrerClient client) throws RemoteException {
		ReferrerDetails details = client.getInstallReferrer();
		String referrer = details.getInstallReferrer();
		// Null becomes an empty string, so the next launch restores it as non-null.
		if (referrer == null) {
			referrer = "";
		}
		// Timestamps are narrowed from long to int to match the int prefs.
		tracker.b = new a2_2((int) details.getReferrerClickTimestampSeconds(), (int) details.getInstallBeginTimestampSeconds(), referrer);
		SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs().edit();
		editor.putString("install_referrer", referrer);
		editor.putInt("install_begin_timestamp", tracker.b.c);
		editor.putInt("referrer_click_timestamp", tracker.b.b);
		PrefsHolder.apply(editor);
		ReferrerReceiver.a(referrer);
		// Callbacks run under d's lock, so additions that also lock d cannot interleave with the
		// loop.
		synchronized (tracker.d) {
			for (ResultCallback callback : (ArrayList<ResultCallback>) tracker.d) {
				callback.accept(tracker.b.a);
			}
		}
	}

	/**
	 * Blocks until the referrer is received or the timeout runs out.
	 */
	final a2_2 a(int timeout, TimeUnit tu) {

		try {
			// Interruption and timeout are ignored; b is returned as is, null if no referrer
			// arrived yet.
			this.a.await(timeout, tu);
		} catch (InterruptedException ignored) {}

		return this.b;
	}
}
