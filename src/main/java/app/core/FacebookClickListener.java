/*
 * Forwards each click to a static opener on MainCategory, with the owning screen as the argument;
 * the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

public final class FacebookClickListener implements
		View.OnClickListener {

	public final MainCategory owner;

	public FacebookClickListener(
			MainCategory owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(
			View view) {
		MainCategory.openFacebook (
				owner
				);
	}
}
