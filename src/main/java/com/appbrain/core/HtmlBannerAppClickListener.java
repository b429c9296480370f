package com.appbrain.core;

import android.view.View;

import ads.AdId;
import ads.InterstitialBuilder;
import app.proto.AdSource;
import app.storage.Scheduler;

final class HtmlBannerAppClickListener implements View.OnClickListener {

	final HtmlBannerListener m;

	final AdId k;

	final int l;

	HtmlBannerAppClickListener(HtmlBannerListener parent, AdId ad, int index) {
		m = parent;
		k = ad;
		l = index;
	}

	@Override
	public final void onClick(View view) {

		// Builds a banner-type request for the ad at index l.
		InterstitialBuilder builder = new InterstitialBuilder();

		builder.setAdId(k);
		HtmlBannerListener parent = this.m;

		PendingRequest adPageRequest = new PendingRequest(new InterstitialOptions(builder),
				AdSource.BANNER);

		adPageRequest.index = l;
		adPageRequest.finished = true;

		AdManager.requestAd(
				Scheduler.activityFrom(parent.context),
				adPageRequest
		);
		// Runs only after the request has been handed to requestAd.
		parent.listener.notifyShow();
	}
}
