package com.appbrain.a;

import app.proto.RecordMessage;

/**
 * base service class
 */
public abstract class b7 {

	final String a;

	protected b7() {
		// Fixed for every subclass; a7 passes it on to c7.a.
		a = "AppAlertService";
	}
	
	protected abstract void b(RecordMessage message, boolean flag);

	protected abstract boolean c(RecordMessage message);
}
