/*
 * Opens GridViewActivity from the owning MainCategory whenever an item in the adapter view is
 * tapped; position and id are unused, so every item leads to the same screen.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalmefen.staticwall.poland.wallpaper.GridViewActivity;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;
import com.dalmefen.staticwall.poland.wallpaper.R;

public final class MainCategoryItemClickListener implements
		AdapterView.OnItemClickListener {

	public final MainCategory owner;

	public MainCategoryItemClickListener(
			MainCategory owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		Intent intent =
				new Intent().setClass(owner, GridViewActivity.class);
		owner.startActivity(intent);

		// Called after startActivity, so the new screen slides in from the right while this one
		// slides out to the left.
		owner.overridePendingTransition(
				R.anim.slide_in_right, R.anim.slide_out_left
				);
	}
}
