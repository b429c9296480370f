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
			MainCategory paramMainCategory) {
		owner = paramMainCategory;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int position, long paramLong) {
		MainCategory localMainCategory = owner;
		// Every item opens GridViewActivity; the position and id are not used.
		Intent localIntent =
				new Intent().setClass(localMainCategory, GridViewActivity.class);
		localMainCategory.startActivity(localIntent);

		int i = R.anim.slide_in_right;

		int j = R.anim.slide_out_left;

		// Must follow startActivity so the slide animations apply to that transition.
		localMainCategory.overridePendingTransition(
				i, j
				);
	}
}
