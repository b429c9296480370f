package com.appbrain.a;

import app.proto.Sample;
import app.proto.Snapshot;
import app.proto.SnapshotBuilder;

final class a5 implements Runnable {
	/*
	Where the request comes from.
	 */
    final e5 m;

    final Sample k;

    final long l;
	
	a5(e5 manager, Sample sample, long delay) {
		this.m = manager;
		this.k = sample;
		this.l = delay;
	}
	
	@Override
	public final void run() {

		Sample request = this.k;

		boolean shouldSend = true;

		e5 manager = this.m;
		
		// Samples with a key are throttled by the count in manager.d: no count means unlimited,
		// zero or less drops the sample, otherwise one is used, e.g. 3 becomes 2.
		if (request.hasLevel()) {
			// the event is throttled
			Integer integer = (Integer) manager.d.get(request.getLevel());

			if (integer != null) {
				if (integer <= 0) {
					shouldSend = false;
				} else {
					manager.d.put(request.getLevel(), integer - 1);
				}
			}
		}
		
		if (shouldSend) {
			// prepare for sending
			SnapshotBuilder snapshot = e5.m();
			
			// add the event to the snapshot builder
			snapshot.addTag(request);

			// commit the snapshot
			e5.h((Snapshot) snapshot.build());
			// e5.d receives l only when a sample was actually added and built.
			e5.d(manager, this.l);
		}
	}
}
