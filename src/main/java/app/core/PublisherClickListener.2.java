package app.core;

import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

public final class PublisherClickListener implements
		View.OnClickListener {

	public final MainCategory owner;

	public PublisherClickListener(
			MainCategory paramMainCategory) {
		owner = paramMainCategory;
	}

	@Override
	public final void onClick(
			View paramView) {
		// Forwards the click to the owning activity; the clicked view is ignored.
		MainCategory.openPublisher (
				owner
				);
	}
}
