package com.appbrain.a;

import android.app.Activity;

import app.proto.RecordMessage;
import com.appbrain.core.ActivityHelper;
import com.appbrain.core.AlertServiceBase;

public final class a7 implements Runnable {

	final Activity k;
	final RecordMessage l;
	final AlertServiceBase m;


	public a7(Activity activity, RecordMessage interstitialOptions, AlertServiceBase alertService) {
		this.k = activity;
		this.l = interstitialOptions;
		this.m = alertService;
	}

	@Override
	public final void run() {
		// Hands the alert to the presenter on the thread that runs this Runnable (the main one).
		ActivityHelper.showWhenIdle(this.k, this.l, this.m);
	}
}
