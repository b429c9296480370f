/*
 * Shares the app as plain text through a system chooser when the button is clicked.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;
import com.dalmefen.staticwall.poland.wallpaper.R;

public final class PrimaryButtonClickListener implements
		View.OnClickListener {

	public final MainCategory owner;

	public PrimaryButtonClickListener(
			MainCategory owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(
			View view) {
		try {

			// The app name, a blank line, then the store_url string with the package name appended
			// directly after it, with no separator.
			String shareMsg =
					AppUtils.appName + "\n\n" + owner.getResources().getString(R.string.store_url) + AppUtils.packageName;

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.appName);
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
			// The chooser lets the user pick the target app; any exception while building or
			// starting it is caught and printed instead of ending the click.
			owner.startActivity(Intent.createChooser(shareIntent, owner.getResources().getText(R.string.share)));
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
}
