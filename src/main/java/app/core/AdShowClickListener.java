/*
 * Click handler that asks the shared PromoHelper to show its promotion over the owning
 * MainCategory screen; any exception is printed and swallowed, so a failure never escapes the
 * click.
 */
package app.core;

import android.view.View;

import app.promo.PromoHelper;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

public final class AdShowClickListener implements
		View.OnClickListener {

	public final MainCategory owner;

	public AdShowClickListener(
			MainCategory owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(
			View view) {
		try {
			PromoHelper.getInstance().show(
					owner
					);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
