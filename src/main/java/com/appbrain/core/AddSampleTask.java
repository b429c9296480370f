package com.appbrain.core;

import app.proto.Sample;
import app.proto.SnapshotBuilder;

final class AddSampleTask implements Runnable {
	/*
	Where the request comes from.
	 */
    final OfferLoader loader;

    final Sample sample;

    final long delay;
	
	AddSampleTask(OfferLoader loader, Sample sample, long delay) {
		this.loader = loader;
		this.sample = sample;
		this.delay = delay;
	}
	
	@Override
	public final void run() {

		Sample request = this.sample;

		boolean shouldSend = true;

		OfferLoader manager = this.loader;
		
		// Samples with a key are throttled by the count in manager.throttle: no count means unlimited,
		// zero or less drops the sample, otherwise one is used, e.g. 3 becomes 2.
		if (request.hasLevel()) {
			// the event is throttled
			Integer integer = manager.throttle.get(request.getLevel());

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
			OfferLoader.saveSnapshot(snapshot.build());
			// scheduleLoad receives the delay only when a sample was actually added and built.
			OfferLoader.scheduleLoad(manager, this.delay);
		}
	}
}
