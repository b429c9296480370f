package com.appbrain.core;

import app.proto.Sample;
import app.proto.Snapshot;
import app.proto.SnapshotBuilder;

final class a5 implements Runnable {
	/*
	Where the request comes from.
	 */
    final OfferLoader m;

    final Sample k;

    final long l;
	
	a5(OfferLoader manager, Sample sample, long delay) {
		this.m = manager;
		this.k = sample;
		this.l = delay;
	}
	
	@Override
	public final void run() {

		Sample request = this.k;

		boolean shouldSend = true;

		OfferLoader manager = this.m;
		
		// Samples with a key are throttled by the count in manager.throttle: no count means unlimited,
		// zero or less drops the sample, otherwise one is used, e.g. 3 becomes 2.
		if (request.hasLevel()) {
			// the event is throttled
			Integer integer = (Integer) manager.throttle.get(request.getLevel());

			if (integer != null) {
				if (integer <= 0) {
					shouldSend = false;
				} else {
					manager.throttle.put(request.getLevel(), integer - 1);
				}
			}
		}
		
		if (shouldSend) {
			// prepare for sending
			SnapshotBuilder snapshot = OfferLoader.newSnapshotBuilder();
			
			// add the event to the snapshot builder
			snapshot.addTag(request);

			// commit the snapshot
			OfferLoader.saveSnapshot((Snapshot) snapshot.build());
			// scheduleLoad receives l only when a sample was actually added and built.
			OfferLoader.scheduleLoad(manager, this.l);
		}
	}
}
