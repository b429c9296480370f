package com.appbrain.a;

import app.proto.Range;
import app.proto.RangeBuilder;
import app.proto.Snapshot;
import app.proto.SnapshotBuilder;

final class b5 implements Runnable {
	
	/*
	 Where the request comes from.
	 */
	final e5 m;
	/*
	the name of the event to send.
	 */
	final String k;
	
	/*
	 the number of the event
	 */
	final int l;
	
	b5(e5 manager, String name, int count) {
		this.m = manager;
		this.k = name;
		this.l = count;
	}
	
	@Override
	public final void run() {

		// Sends a single range with name k and count l, then always passes a fixed 10000L to e5.d.
		RangeBuilder builder = Range.newBuilder();
		builder.setName(this.k);
		builder.setCount(this.l);
		
		// prepare for sending
		SnapshotBuilder snapshot = e5.m();
		
		// add the event to the snapshot builder
		snapshot.addSection(builder);

		Snapshot snapToSend = (Snapshot) snapshot.build();

		// commit the snapshot
		e5.h(snapToSend);

		e5.d(m, 10000L);
	}
}
