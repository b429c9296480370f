package com.appbrain.core;

import android.view.View;

import ads.AdId;
import ads.InterstitialBuilder;
import app.proto.AdSource;
import app.storage.Scheduler;

final class HtmlBannerAppClickListener implements View.OnClickListener {

	final HtmlBannerListener parent;

	final AdId adId;

	final int index;

	HtmlBannerAppClickListener(HtmlBannerListener parent, AdId adId, int index) {
		this.parent = parent;
		this.adId = adId;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {

		// Builds a banner-type request for the ad at index.
		InterstitialBuilder builder = new InterstitialBuilder();

		builder.setAdId(adId);

		PendingRequest adPageRequest = new PendingRequest(new InterstitialOptions(builder),
				AdSource.BANNER);

		adPageRequest.index = index;
		adPageRequest.finished = true;

		AdManager.requestAd(
				Scheduler.activityFrom(parent.context),
				adPageRequest
		);
		// Runs only after the request has been handed to requestAd.
		parent.config.notifyShow();
	}
}
