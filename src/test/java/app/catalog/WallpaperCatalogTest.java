/*
 * Checks under Robolectric, with native graphics, that the category menu and the wallpaper catalog
 * agree with the bundled assets. MenuAdapter's single row reports four wallpapers. For each index,
 * the thumbnail and the full image decode to the same top-left pixel colour, and the images array
 * names the same files as assetNames.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.widget.ListView;
import android.widget.TextView;

import app.core.MenuAdapter;

import com.dalmefen.staticwall.poland.wallpaper.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCatalogTest {

    /** The category rows count the wallpapers in the assets, and grid position i is pager page i. */
    @Test
    public void categoryRowsAndGridListTheWallpaperAssets() throws IOException {
        // A bare Activity is enough, because only its resources, assets and context are used.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As MainCategory.onCreate sets them before it builds the MenuAdapter.
        WallpaperCatalog.titles = activity.getResources().getStringArray(R.array.MainCategoryLabel);
        WallpaperCatalog.icons = activity.getResources().getStringArray(R.array.MainCategoryThumbNail);
        MenuAdapter adapter = new MenuAdapter(activity);

        // One category row is expected, with its label followed by the wallpaper count in
        // parentheses.
        assertEquals(1, adapter.getCount());
        TextView title = adapter.getView(0, null, new ListView(activity)).findViewById(R.id.menu_item_title);
        assertEquals("All wallpapers (4)", title.getText().toString());

        AssetManager assets = activity.getAssets();
        assertEquals(4, WallpaperCatalog.thumbnails.length);
        assertEquals(4, WallpaperCatalog.assetNames.length);
        for (int i = 0; i < 4; i++) {
            // Comparing one pixel ties each thumbnail to its full image without comparing whole
            // bitmaps.
            int thumbColour = BitmapFactory.decodeStream(assets.open(WallpaperCatalog.thumbnails[i])).getPixel(0, 0);
            int imageColour = BitmapFactory.decodeStream(assets.open(WallpaperCatalog.assetNames[i])).getPixel(0, 0);
            assertEquals(imageColour, thumbColour);
            assertEquals(WallpaperCatalog.assetNames[i], WallpaperCatalog.images[i]);
        }
    }
}
