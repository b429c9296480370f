package com.appbrain.a;

import android.view.View;

import app.ads.AdItem;
import app.ads.AdOptions;
import app.proto.AdType;
import app.storage.Scheduler;

final class a4_2 implements View.OnClickListener {

	final c4_2 m;

	final AdItem k;

	final int l;

	a4_2(c4_2 parent, AdItem ad, int index) {
		m = parent;
		k = ad;
		l = index;
	}

	@Override
	public final void onClick(View view) {

		// Builds a banner-type request for the ad at index l, sourced from the parent's b.
		AdOptions builder = new AdOptions();

		builder.setAd(k);
		c4_2 parent = this.m;
		builder.setSource(parent.b.m());

		f8 adPageRequest = new f8(new t2_2(builder),
				AdType.BANNER);

		adPageRequest.d = l;
		adPageRequest.e = true;

		g8.e(
				Scheduler.activityFrom(parent.a),
				adPageRequest
		);
		// Runs only after the request has been handed to g8.e.
		parent.b.b();
	}
}
