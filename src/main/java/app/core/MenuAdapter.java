package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalmefen.staticwall.poland.wallpaper.R;

import app.catalog.WallpaperCatalog;

/**
 * Menu list read from the WallpaperCatalog arrays rather than the ArrayAdapter's own items.
 */
public final class MenuAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private ImageLoader loader;

    public MenuAdapter(Context context) {
        super(context, R.layout.layout_menu_item);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.loader = new ImageLoader(context);
        // Catalog must be loaded before getCount or getView read titles.
        WallpaperCatalog.loadCatalog(context);
    }

    @Override
    public final int getCount() {
        return WallpaperCatalog.titles.length;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String title = WallpaperCatalog.titles[position];
        String iconUrl = WallpaperCatalog.icons[position];
        // Each title is a format pattern filled with the total image count, so a placeholder like
        // %d shows that number.
        String categoryTitle = String.format(title, WallpaperCatalog.images.length);
        // A new row is inflated on every call; convertView is not reused.
        View menuItem = this.inflater.inflate(R.layout.layout_menu_item, parent, false);
        ((TextView) menuItem.findViewById(R.id.menu_item_title)).setText(categoryTitle);
        this.loader.display(menuItem.findViewById(R.id.menu_item_image), iconUrl);
        return menuItem;
    }
}
