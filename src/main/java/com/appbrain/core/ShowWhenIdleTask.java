package com.appbrain.core;

import android.app.Activity;

import app.proto.RecordMessage;

public final class ShowWhenIdleTask implements Runnable {

	final Activity activity;
	final RecordMessage alert;
	final AlertServiceBase service;


	public ShowWhenIdleTask(Activity activity, RecordMessage alert, AlertServiceBase service) {
		this.activity = activity;
		this.alert = alert;
		this.service = service;
	}

	@Override
	public final void run() {
		// Hands the alert to the presenter on the thread that runs this Runnable (the main one).
		ActivityHelper.showWhenIdle(this.activity, this.alert, this.service);
	}
}
