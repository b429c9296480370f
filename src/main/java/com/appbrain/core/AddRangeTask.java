package com.appbrain.core;

import app.proto.Range;
import app.proto.RangeBuilder;
import app.proto.SnapshotBuilder;

final class AddRangeTask implements Runnable {
	
	/*
	 Where the request comes from.
	 */
	final OfferLoader loader;
	/*
	the name of the event to send.
	 */
	final String name;
	
	/*
	 the number of the event
	 */
	final int count;
	
	AddRangeTask(OfferLoader loader, String name, int count) {
		this.loader = loader;
		this.name = name;
		this.count = count;
	}
	
	@Override
	public final void run() {

		// Sends a single range with the name and count, then always passes a fixed 10000L to scheduleLoad.
		RangeBuilder builder = Range.newBuilder();
		builder.setName(this.name);
		builder.setCount(this.count);
		
		// prepare for sending
		SnapshotBuilder snapshot = OfferLoader.newSnapshotBuilder();
		
		// add the event to the snapshot builder
		snapshot.addSection(builder);

		// commit the snapshot
		OfferLoader.saveSnapshot(snapshot.build());

		OfferLoader.scheduleLoad(loader, 10000L);
	}
}
