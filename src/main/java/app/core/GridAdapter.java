package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalmefen.staticwall.poland.wallpaper.R;

import app.catalog.WallpaperCatalog;

/**
 * Grid of catalog thumbnails; every cell's height depends on the static screen height.
 */
public final class GridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private WallpaperLoader loader;

    public GridAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.loader = new WallpaperLoader(context);
        WallpaperCatalog.loadCatalog(context);
    }

    @Override
    public final int getCount() {
        return WallpaperCatalog.thumbnails.length;
    }

    @Override
    public final Object getItem(int position) {
        return WallpaperCatalog.thumbnails[position];
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailHolder holder;
        View view;
        // A fresh cell gets a holder stored in its tag; a recycled cell reuses that holder.
        if (convertView == null) {
            holder = new ThumbnailHolder();
            // Inflated without a parent, so the root's layout params come from the grid when it
            // attaches the view.
            view = this.inflater.inflate(R.layout.layout_thumb_item, null);
            holder.image = view.findViewById(R.id.thumb_item_image);
            view.setTag(holder);
        } else {
            holder = (ThumbnailHolder) convertView.getTag();
            view = convertView;
        }
        String thumbUrl = WallpaperCatalog.thumbnails[position];
        this.loader.setImageFromUrl(holder.image, thumbUrl);
        // Thumbnail height chosen from the screen height
        int dimen;
        // Only exact screen heights match; any other value, e.g. 1080, gets 200. A height of 0,
        // the int default before assignment, gets 120.
        switch (AppUtils.screenHeight) {
            case 0:
                dimen = 120;
                break;
            case 240:
                dimen = 60;
                break;
            case 320:
                dimen = 80;
                break;
            case 400:
                dimen = 90;
                break;
            case 480:
                dimen = 100;
                break;
            case 728:
                dimen = 128;
                break;
            case 752:
                dimen = 132;
                break;
            case 764:
                dimen = 135;
                break;
            case 800:
                dimen = 140;
                break;
            case 854:
                dimen = 160;
                break;
            case 888:
                dimen = 165;
                break;
            case 960:
            case 976:
                dimen = 180;
                break;
            case 1024:
                dimen = 185;
                break;
            case 1184:
                dimen = 190;
                break;
            case 1205:
                dimen = 195;
                break;
            case 1232:
                dimen = 198;
                break;
            case 1280:
                dimen = 230;
                break;
            case 1776:
            case 1920:
                dimen = 320;
                break;
            default:
                dimen = 200;
                break;
        }
        // Only the height is applied; the width stays as the layout defines it.
        holder.image.getLayoutParams().height = dimen;
        return view;
    }
}
