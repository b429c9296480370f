package com.appbrain.core;

import app.proto.RecordMessage;

/**
 * base service class
 */
public abstract class AlertServiceBase {

	final String name;

	protected AlertServiceBase() {
		// Fixed for every subclass; the presenter logs it.
		name = "AppAlertService";
	}
	
	protected abstract void onAlert(RecordMessage message, boolean shown);

	protected abstract boolean canShow(RecordMessage message);
}
