package com.appbrain.a;

import android.app.Activity;

import app.proto.RecordMessage;

final class a7 implements Runnable {

	final Activity k;
	final RecordMessage l;
	final b7 m;
	final f7 n;


	a7(Activity activity, RecordMessage interstitialOptions, b7 alertService, f7 cancellable) {
		this.k = activity;
		this.l = interstitialOptions;
		this.m = alertService;
		this.n = cancellable;
	}

	@Override
	public final void run() {
		// Wraps c7.a so it can run on whatever thread executes this Runnable; m.a is the fixed
		// "AppAlertService" string.
		c7.a(this.k, this.l, this.m.a, this.n);
	}
}
