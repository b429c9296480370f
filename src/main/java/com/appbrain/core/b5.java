package com.appbrain.core;

import app.proto.Range;
import app.proto.RangeBuilder;
import app.proto.Snapshot;
import app.proto.SnapshotBuilder;

final class b5 implements Runnable {
	
	/*
	 Where the request comes from.
	 */
	final OfferLoader m;
	/*
	the name of the event to send.
	 */
	final String k;
	
	/*
	 the number of the event
	 */
	final int l;
	
	b5(OfferLoader manager, String name, int count) {
		this.m = manager;
		this.k = name;
		this.l = count;
	}
	
	@Override
	public final void run() {

		// Sends a single range with name k and count l, then always passes a fixed 10000L to scheduleLoad.
		RangeBuilder builder = Range.newBuilder();
		builder.setName(this.k);
		builder.setCount(this.l);
		
		// prepare for sending
		SnapshotBuilder snapshot = OfferLoader.newSnapshotBuilder();
		
		// add the event to the snapshot builder
		snapshot.addSection(builder);

		Snapshot snapToSend = (Snapshot) snapshot.build();

		// commit the snapshot
		OfferLoader.saveSnapshot(snapToSend);

		OfferLoader.scheduleLoad(m, 10000L);
	}
}
