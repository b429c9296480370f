package app.core;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import app.catalog.WallpaperCatalog;

/**
 * Pager of crop views, one per catalog image; each page's view id equals its position so
 * findViewById can locate it.
 */
public final class CropPagerAdapter extends PagerAdapter {
    CropImageView currentView;
    final SaveCallback saveCallback = new CroppedFileSaveCallback(this);
    Context context;
    private WallpaperLoader loader;

    /**
     * A page not yet instantiated gives null, which leaves currentView null and skips the toggle.
     */
    public final void onPageChanged(ViewPager pager, int position, boolean enabled) {
        CropImageView view = pager.findViewById(position);
        currentView = view;
        if (view != null) {
            view.setCropEnabled(enabled);
        }
    }

    public final void loadCropImage(ViewPager pager, int position) {
        CropImageView view = pager.findViewById(position);
        currentView = view;
        // No null check here, unlike onPageChanged: the page at this position must already exist.
        Uri uri = view.getSourceUri();
        view.crop(uri).execute(new CropSaveCallback(this));
    }

    public CropPagerAdapter(Context context) {
        this.context = context;
        this.loader = new WallpaperLoader(context);
        // Image paths must be loaded before getCount() or instantiateItem() read WallpaperCatalog.images.
        WallpaperCatalog.loadImagePaths(context);
    }

    @Override
    public final Object instantiateItem(ViewGroup group, int position) {
        Context context = group.getContext();
        LinearLayout layout = new LinearLayout(context);
        this.currentView = new CropImageView(context, null);
        this.loader.setImageFromUrl(this.currentView, WallpaperCatalog.images[position]);
        this.currentView.setId(position);
        // Square view, the screen width on each side.
        this.currentView.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.screenWidth, AppUtils.screenWidth));
        this.currentView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.currentView.setCustomRatio(AppUtils.screenWidth, AppUtils.screenHeight);
        this.currentView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        this.currentView.setHandleShowMode();
        this.currentView.setOverlayColor();
        this.currentView.setMinimumHeight(AppUtils.screenHeight);
        this.currentView.setMinFrameSizeInDp();
        this.currentView.setCropEnabled(AppUtils.wallpaperApp);
        layout.addView(this.currentView);
        layout.setGravity(Gravity.CENTER);
        // Inserted at index 0 of the pager's children.
        group.addView(layout, 0);
        return layout;
    }

    @Override
    public final void destroyItem(ViewGroup group, int position, Object item) {
        group.removeView((View) item);
    }

    @Override
    public final int getCount() {
        return WallpaperCatalog.images.length;
    }

    @Override
    public final void finishUpdate(ViewGroup group) {
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page matches only the wrapper layout that instantiateItem() returned for it.
        return view == object;
    }
}
