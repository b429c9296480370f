package app.catalog;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

/**
 * The wallpapers in the assets: each file in wallpapers/ is one wallpaper, and thumbs/ holds its
 * thumbnail under the same name. images, assetNames and thumbnails are parallel, sorted by file
 * name, so a grid position is also a pager page. titles and icons are the category rows, set by
 * MainCategory.
 */
public final class WallpaperCatalog {
    public static String[] titles = new String[0];
    public static String[] icons = new String[0];
    public static String[] thumbnails = new String[0];
    public static String[] images = new String[0];
    public static String[] assetNames = new String[0];

    /**
     * Lists the wallpapers again; an unreadable folder leaves the lists as they were.
     */
    public static void loadAssets(Context context) {
        try {
            String[] names = context.getAssets().list("wallpapers");
            Arrays.sort(names);
            String[] paths = new String[names.length];
            String[] thumbs = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                paths[i] = "wallpapers/" + names[i];
                thumbs[i] = "thumbs/" + names[i];
            }
            images = paths;
            assetNames = paths;
            thumbnails = thumbs;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadCatalog(Context context) {
        loadAssets(context);
    }

    public static void loadImagePaths(Context context) {
        loadAssets(context);
    }
}
