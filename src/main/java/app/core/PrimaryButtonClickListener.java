package app.core;

import android.content.Intent;
import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;
import com.dalmefen.staticwall.poland.wallpaper.R;

public final class PrimaryButtonClickListener implements
		View.OnClickListener {

	public final MainCategory owner;

	public PrimaryButtonClickListener(
			MainCategory paramMainCategory) {
		owner = paramMainCategory;
	}

	@Override
	public final void onClick(
			View paramView) {
		try {

			// Message is the app name, a blank line, then the store URL string with the package
			// name appended.
			String shareMsg =
					AppUtils.appName + "\n\n" + owner.getResources().getString(R.string.store_url) + AppUtils.packageName;

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.appName);
			emailIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
			// The chooser lists every app that accepts plain text; exceptions are only printed.
			owner.startActivity(Intent.createChooser(emailIntent, owner.getResources().getText(R.string.share)));
		} catch (Exception localException) {

			localException.printStackTrace();
		}
	}
}
